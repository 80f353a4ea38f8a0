// Part of the stand-in for the Youdao SDK (vendor library, not on a registry):
// one ASR result: the sentence's text so far, its translation and its segment id.
package com.youdao.ydasr.asrengine.model;

public final class AsrResult {
    private final Result result;

    public AsrResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public static final class Result {
        private final String context, tranContent;
        private final Integer segId;

        public Result(String context, String tranContent, Integer segId) {
            this.context = context;
            this.tranContent = tranContent;
            this.segId = segId;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }

        public Integer getSegId() {
            return segId;
        }
    }
}
