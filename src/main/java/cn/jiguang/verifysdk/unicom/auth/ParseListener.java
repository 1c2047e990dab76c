/*
 * Per-request result codes and hooks that CuAuthImpl's result parser calls.
 */
package cn.jiguang.verifysdk.unicom.auth;

interface ParseListener {

  int getSuccessCode();

  int getFailureCode();

  void onFinish();

  void onException(Exception e);

  void onRawResult(String result);
}
