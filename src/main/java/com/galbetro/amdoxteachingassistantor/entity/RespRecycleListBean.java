/*
 * Response model for a recycle-bin listing: the entries sit in a list of Bean objects beside
 * whatever the base list type carries, and every Bean field is private behind a getter and setter.
 */
package com.galbetro.amdoxteachingassistantor.entity;

import java.util.List;

public class RespRecycleListBean extends BaseListIBean {


    /**
     * Entries of the listing, one Bean per recycled file or folder; stays null until something
     * fills it.
     */
    public List<Bean> list;

    /**
     * One recycled item; names such as opDataId, filesCount and remainingDays match keys of the
     * sample record below.
     */
    public static class Bean {
        /**
         * fileSuffix : jpg
         * opDataId : 771136
         * resourceName : 第六回：樊城重镇新灾难.jpg
         * isFolder : 0
         * fileSize : 78560844
         * folderCount : 0
         * id : 771136
         * filesCount : 0
         * resourceTypeName : jpg
         * remainingDays : 127
         * fileSizeDisplay": "1KB",
         */

        private String fileSuffix;
        private int opDataId;
        private String resourceName;
        /**
         * An integer flag rather than a boolean; the sample jpg record carries 0 here, with
         * folderCount and filesCount also 0.
         */
        private int isFolder;
        /**
         * Raw size as an int, kept next to fileSizeDisplay, which holds ready-formatted text such
         * as "1KB" for display.
         */
        private int fileSize;
        private int folderCount;
        private int id;
        private int filesCount;
        private String fileSizeDisplay;

        private int resourceType;
        /**
         * A whole number of days, as in the sample value 127; getRemainingDays returns it
         * unchanged.
         */
        private int remainingDays;

        public String getFileSizeDisplay() {
            return fileSizeDisplay;
        }

        public void setFileSizeDisplay(String fileSizeDisplay) {
            this.fileSizeDisplay = fileSizeDisplay;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsFolder() {
            return isFolder;
        }

        public void setIsFolder(int isFolder) {
            this.isFolder = isFolder;
        }

        public int getOpDataId() {
            return opDataId;
        }

        public void setOpDataId(int opDataId) {
            this.opDataId = opDataId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public int getFilesCount() {
            return filesCount;
        }

        public void setFilesCount(int filesCount) {
            this.filesCount = filesCount;
        }


        public int getFolderCount() {
            return folderCount;
        }

        public void setFolderCount(int folderCount) {
            this.folderCount = folderCount;
        }


        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }


    }

}
