/*
 * Request body naming a new directory and the id of its parent directory.
 */
package com.galbetro.amdoxteachingassistantor.entity;

public class ReqNewDirBean {
    public ReqNewDirBean(int parentId,String resourceName){
        this.parentId = parentId;
        this.resourceName = resourceName;
    }
    public int parentId;
    public String resourceName;
}
