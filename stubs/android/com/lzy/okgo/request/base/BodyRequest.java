// Stand-in for OkGo 3 (not served): a request with a body: form params, multipart with files,
// or a JSON body (upJson; the params are then not sent).
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final List<FilePart> fileParams = new ArrayList<>();
    private boolean isMultipart;
    private String json;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file, String fileName, MediaType contentType) {
        if (key != null && file != null) {
            fileParams.add(new FilePart(key, file, fileName, contentType));
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            for (String key : urlParams.keySet()) {
                for (String value : urlParams.get(key)) {
                    builder.addFormDataPart(key, value);
                    parts++;
                }
            }
            for (FilePart part : fileParams) {
                builder.addFormDataPart(part.key, part.fileName, RequestBody.create(part.contentType, part.file));
                parts++;
            }
            // OkHttp refuses a multipart body without parts.
            if (parts > 0) {
                return builder.build();
            }
        }
        // Falling back to a form body when a multipart request has no parts is specific to this
        // stub; OkGo builds the multipart body whenever isMultipart is set or files exist, so
        // OkHttp throws there instead.
        FormBody.Builder form = new FormBody.Builder();
        for (String key : urlParams.keySet()) {
            for (String value : urlParams.get(key)) {
                form.add(key, value);
            }
        }
        return form.build();
    }

    private static class FilePart {
        final String key;
        final File file;
        final String fileName;
        final MediaType contentType;

        FilePart(String key, File file, String fileName, MediaType contentType) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }
}
