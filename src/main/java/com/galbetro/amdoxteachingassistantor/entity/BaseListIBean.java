package com.galbetro.amdoxteachingassistantor.entity;

/**
 * 分页列表的公共部分
 */
public class BaseListIBean {
    private int pageNum;
    private boolean isFirstPage;
    private boolean hasNextPage;

    public int getPageNum() {
        return pageNum;
    }

    public boolean isFirstPage() {
        return isFirstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
