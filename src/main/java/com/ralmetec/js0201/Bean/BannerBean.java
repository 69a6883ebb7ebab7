/*
 * Maps the carousel answer to Data.List, whose entries each hold just one Image string; Gson drops
 * any other keys on an entry.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Carousel images (GetCarouselImage).
public class BannerBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String Image;

            public String getImage() {
                return Image;
            }
        }
    }
}
