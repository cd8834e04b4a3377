/*
 * An immutable download request built with the nested Bulider. Its setters fill the builder in any
 * order, and builder() copies fileName, token and videoId into a PlayDownConfig, which the
 * download managers read through the getters. The builder's other fields (course, occ, section,
 * session, user and encryption type) stay in the builder and are not carried into the built
 * config.
 */
package com.soldetec.www.common_down.bean;

/**
 * One lesson to download: its titles (shown in the download list), the user, the video (or
 * replay room) id and its token.
 */
public class PlayDownConfig {

    private final String fileName;
    private final String token;
    private final long videoId;

    /**
     * Only these three builder fields reach the config, so a skipped setter leaves fileName or
     * token null and videoId 0.
     */
    private PlayDownConfig(Bulider bulider) {
        this.fileName = bulider.fileName;
        this.token = bulider.token;
        this.videoId = bulider.videoId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getToken() {
        return token;
    }

    public long getVideoId() {
        return videoId;
    }

    public static class Bulider {
        private String courerName;
        private int encryptType;
        private String fileName;
        private String occName;
        private String sectionName;
        private String sessionId;
        private String token;
        private long uId;
        private long videoId;

        public Bulider setCourerName(String courerName) {
            this.courerName = courerName;
            return this;
        }

        public Bulider setEncryptType(int encryptType) {
            this.encryptType = encryptType;
            return this;
        }

        public Bulider setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Bulider setOccName(String occName) {
            this.occName = occName;
            return this;
        }

        public Bulider setSectionName(String sectionName) {
            this.sectionName = sectionName;
            return this;
        }

        public Bulider setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Bulider setToken(String token) {
            this.token = token;
            return this;
        }

        public Bulider setuId(long uId) {
            this.uId = uId;
            return this;
        }

        public Bulider setVideoId(long videoId) {
            this.videoId = videoId;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can give
         * several configs.
         */
        public PlayDownConfig builder() {
            return new PlayDownConfig(this);
        }
    }
}
