/*
 * Callbacks through which a download task reports its lifecycle. Progress and stop also pass
 * whether breakpoint resume is supported for the task.
 */
package com.galbetro.amdoxteachingassistantor.download;

import com.galbetro.amdoxteachingassistantor.download.database.SQLDownLoadInfo;

public interface DownLoadListener {
    void onStart(SQLDownLoadInfo sqlDownLoadInfo);
    void onProgress(SQLDownLoadInfo sqlDownLoadInfo,boolean isSupportBreakpoint);
    void onStop(SQLDownLoadInfo sqlDownLoadInfo,boolean isSupportBreakpoint);
    void onError(SQLDownLoadInfo sqlDownLoadInfo);
    void onSuccess(SQLDownLoadInfo sqlDownLoadInfo);
}
