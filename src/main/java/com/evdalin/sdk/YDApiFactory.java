/*
 * Creates one shared YDApi on first use and returns it on every later call.
 */
package com.evdalin.sdk;

public class YDApiFactory
{

  public static YDApi YDApi = null;
  /**
   * 获取 YDApi 实例
   */
  public static YDApi getInstance()
  {
	if (YDApi == null)
    {
    	  YDApi = new YDApi();
    }
    return YDApi;
  }
}
