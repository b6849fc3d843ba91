/*
 * Carries one upload task, both the file details and a set of storage credential strings, across
 * Android components as a Parcelable. writeToParcel flattens every field into a Parcel, and the
 * Parcel constructor, reached through CREATOR, reads them back. Both walk the same fixed field
 * order, which is neither declaration order nor alphabetical, so any new field must be added at
 * the same position in both.
 */
package com.galbetro.amdoxteachingassistantor.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadEntity implements Parcelable {
    public String fileName;//上传的文件名
    public int appFolderId;
    public String uploadFilePath;
    public String aliyunFloder;
    public int fileSize;
    public String coverPath;
    public int directoryId = 0;
    public int fileType = 0; // 1 : 多媒体   0 : 课件
    public boolean needCallUpload = false;//是否调用上传完成接口
    public int isFolder;//是文件 :包含上传的文件/已经创建好的文件夹,  还是文件夹:父文件夹
    public String resourceName;
    public boolean isNewTask;//是否为新的上传任务

    /**
     * These credential strings start as empty strings, not null, on a freshly built entity; a
     * value set to null is still written and read back as null by writeString and readString.
     */
    public String accessid = "";
    public String bucket = "";
    public String accessKeySecret = "";
    public String signature = "";
    public String prefix = "";
    public String expire = "";
    public String host = "";
    public String dir = "";
    public String region = "";
    public String policy = "";

    public UploadEntity() {
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so moving one read, such as appFolderId which comes after resourceName, misaligns every
     * later field.
     */
    protected UploadEntity(Parcel in) {
        fileName = in.readString();
        uploadFilePath = in.readString();
        aliyunFloder = in.readString();
        fileSize = in.readInt();
        coverPath = in.readString();
        directoryId = in.readInt();
        fileType = in.readInt();
        isFolder = in.readInt();
        resourceName = in.readString();
        appFolderId = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, matching the writeByte calls
        // below.
        needCallUpload = in.readByte() != 0;
        isNewTask = in.readByte() != 0;

        accessid = in.readString();
        bucket = in.readString();
        accessKeySecret = in.readString();
        signature = in.readString();
        prefix = in.readString();
        expire = in.readString();
        host = in.readString();
        dir = in.readString();
        region = in.readString();
        policy = in.readString();
    }

    public static final Creator<UploadEntity> CREATOR = new Creator<UploadEntity>() {
        @Override
        public UploadEntity createFromParcel(Parcel in) {
            return new UploadEntity(in);
        }

        @Override
        public UploadEntity[] newArray(int size) {
            return new UploadEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(uploadFilePath);
        dest.writeString(aliyunFloder);
        dest.writeInt(fileSize);
        dest.writeString(coverPath);
        dest.writeInt(directoryId);
        dest.writeInt(fileType);
        dest.writeInt(isFolder);
        dest.writeString(resourceName);
        dest.writeInt(appFolderId);
        dest.writeByte((byte) (needCallUpload ? 1 : 0));
        dest.writeByte((byte) (isNewTask ? 1 : 0));

        dest.writeString(accessid);
        dest.writeString(bucket);
        dest.writeString(accessKeySecret);
        dest.writeString(signature);
        dest.writeString(prefix);
        dest.writeString(expire);
        dest.writeString(host);
        dest.writeString(dir);
        dest.writeString(region);
        dest.writeString(policy);
    }
}
