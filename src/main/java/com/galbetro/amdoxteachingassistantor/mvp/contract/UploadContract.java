/*
 * Declares the upload contract, whose presenter extends BasePresenter and adds one check taking
 * three lists: file paths, cover image Uris and file names.
 */
package com.galbetro.amdoxteachingassistantor.mvp.contract;

import android.net.Uri;

import com.galbetro.amdoxteachingassistantor.mvp.base.BasePresenter;

import java.util.List;

public interface UploadContract {
    interface UploadPreaenter extends BasePresenter {
        /**
         * 此方法用于公开类校验数据合法性，判断文件夹是否有重复的数据
         *
         * @param uploadFilePathList 文件路径
         * @param coverPathList 封面路径
         * @param fileNameList 文件名
         */
        void uploadCheck(List<String> uploadFilePathList,List<Uri> coverPathList,List<String> fileNameList);

    }
}
