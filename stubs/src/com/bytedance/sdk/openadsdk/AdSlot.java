// Part of the stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk with mediation; not on a registry):
// what ad is asked for: code id, sizes, count, orientation, user and extra data.
package com.bytedance.sdk.openadsdk;

/**
 * Holds the request settings a Builder sets; in this stub, orientation, user id and media extra
 * are stored but have no getters, and build returns the builder's single instance, so later setter
 * calls change it.
 */
public final class AdSlot {
    private String codeId, userId, mediaExtra;
    private int width, height, adCount = 1, orientation;
    private float expressWidth, expressHeight;

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return width;
    }

    public int getImgAcceptedHeight() {
        return height;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public static final class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String codeId) {
            s.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            s.width = width;
            s.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            s.expressWidth = width;
            s.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            s.adCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            s.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userId) {
            s.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            s.mediaExtra = extra;
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
