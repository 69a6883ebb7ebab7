/*
 * Holds a logistics query answer as nested beans: Data holds a list of Logistics, each Logistics
 * holds Traces, and Traces holds a list of Trace entries with an accept time and a remark. There
 * are only getters, so the fields are filled by reflective JSON parsing such as JsonCallback's
 * Gson.
 */
package com.ralmetec.js0201.Bean;

import com.ralmetec.js0201.Base.BaseBean;

import java.util.List;

// Logistics tracking (GetLogistics).
public class OrderExBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Stays null when the answer has no Logistics key, so check it before iterating.
         */
        private List<LogisticsBean> Logistics;

        public List<LogisticsBean> getLogistics() {
            return Logistics;
        }

        public static class LogisticsBean {

            private TracesBean Traces;

            public TracesBean getTraces() {
                return Traces;
            }

            public static class TracesBean {

                private List<TraceBean> Trace;

                public List<TraceBean> getTrace() {
                    return Trace;
                }

                public static class TraceBean {

                    /**
                     * Kept as the string received; no date parsing happens here.
                     */
                    private String AcceptTime;
                    private String Remark;

                    public String getAcceptTime() {
                        return AcceptTime;
                    }

                    public String getRemark() {
                        return Remark;
                    }
                }
            }
        }
    }
}
