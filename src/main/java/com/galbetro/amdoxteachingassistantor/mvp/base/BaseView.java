package com.galbetro.amdoxteachingassistantor.mvp.base;

public interface BaseView {
}
