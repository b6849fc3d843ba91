package com.galbetro.amdoxteachingassistantor.entity;

import java.util.List;

public class GetFileListBean extends BaseListIBean {

    public List<Bean> list;
    public int fileType;

    public static class Bean {
        private int id;
        private int isFolder;
        private String resourceName;
        private String fileSuffix;
        private String fileSizeDisplay;
        private String path;
        private String iconPath;
        private String times;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getIsFolder() {
            return isFolder;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getFileSizeDisplay() {
            return fileSizeDisplay;
        }

        public String getPath() {
            return path;
        }

        public String getIconPath() {
            return iconPath;
        }

        public String getTimes() {
            return times;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
