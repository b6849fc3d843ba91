package com.galbetro.amdoxteachingassistantor;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbetro.amdoxteachingassistantor.databinding.ActivityFileTransferBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.DialogFindFileBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.DialogLoadingFiletransferBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.DialogReceiveFilesBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.DialogSendFileBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.HeadTitleLayoutBindingImpl;
import com.galbetro.amdoxteachingassistantor.databinding.PhotoItemCameraBindingImpl;

/**
 * The app's data binding layouts and their binding classes. Each layout's root carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_file_transfer && "layout/activity_file_transfer_0".equals(tag)) {
            return new ActivityFileTransferBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_find_file && "layout/dialog_find_file_0".equals(tag)) {
            return new DialogFindFileBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_loading_filetransfer && "layout/dialog_loading_filetransfer_0".equals(tag)) {
            return new DialogLoadingFiletransferBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_receive_files && "layout/dialog_receive_files_0".equals(tag)) {
            return new DialogReceiveFilesBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_send_file && "layout/dialog_send_file_0".equals(tag)) {
            return new DialogSendFileBindingImpl(component, view);
        }
        if (layoutId == R.layout.head_title_layout && "layout/head_title_layout_0".equals(tag)) {
            return new HeadTitleLayoutBindingImpl(component, view);
        }
        if (layoutId == R.layout.photo_item_camera && "layout/photo_item_camera_0".equals(tag)) {
            return new PhotoItemCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/activity_file_transfer_0": return R.layout.activity_file_transfer;
            case "layout/dialog_find_file_0": return R.layout.dialog_find_file;
            case "layout/dialog_loading_filetransfer_0": return R.layout.dialog_loading_filetransfer;
            case "layout/dialog_receive_files_0": return R.layout.dialog_receive_files;
            case "layout/dialog_send_file_0": return R.layout.dialog_send_file;
            case "layout/head_title_layout_0": return R.layout.head_title_layout;
            case "layout/photo_item_camera_0": return R.layout.photo_item_camera;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }
}
