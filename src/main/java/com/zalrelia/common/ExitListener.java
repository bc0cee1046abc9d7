package com.zalrelia.common;

/**
 * 退出监听
 *
 */
public interface ExitListener {

	/**
	 * 退出成功的回调
	 */
   void ExitSuccess(String result);
   
   /**
    * 退出失败的回调
    * 
    * @param result
    */
   void fail(String result);
   
}
