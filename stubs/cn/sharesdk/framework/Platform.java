// Stand-in for ShareSDK 2.x cn.sharesdk.framework.Platform (not served): share() sends nothing and calls back nothing.
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    Platform() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
    }

    /**
     * Never calls the listener here, unlike ShareSDK, which reports the result.
     */
    public void share(ShareParams params) {
    }

    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
