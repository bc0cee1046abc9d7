package com.zalrelia.common;

public interface InitListener {

    /**
     * 初始化成功回调
     *
     * @param stateCode
     */
    void Success(String stateCode);

    /**
     * 初始化失败回调
     *
     * @param stateCode
     */
    void fail(String stateCode);
}
