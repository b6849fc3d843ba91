package com.galbetro.amdoxteachingassistantor.entity;

/**
 * 文件上传到阿里云后，通知服务器保存文件
 */
public class ReqUploadCallBackBean {
    private String path;
    private int directoryId;
    private long fileSize;
    private String resourceName;
    private String fileSuffix;
    private String coverPath;
    private int fileType;
    private int isFolder;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDirectoryId(int directoryId) {
        this.directoryId = directoryId;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setIsFolder(int isFolder) {
        this.isFolder = isFolder;
    }
}
