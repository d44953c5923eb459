package com.ixvoro.reslibrary.req;

/**
 * loginPattern defaults to 0, which matches neither listed mode; phoneNumToken and the other
 * strings stay null until set.
 */
public class UserReq {
  /**
   * 登录用户名
   * 3场景登录用户名
   */
  public String memberName;
  /**
   * 密码 [场景1]
   */
  public String password;
  /**
   * 双因子认证输入用户名及密码后的验证失败次数为0 则无需输入验证码.
   * <p>
   * 如果验证码功能开启，验证主次不为0 则需要输入图片验证码.
   * <p>
   * 该参数为用户输入
   */
  public String captcha;
  /**
   * 登录模式
   * 1:常规登录
   * 2：双因子认证
   */
  public int loginPattern;
  /**
   * 短信验证码
   * 场景二传
   * 场景三传
   * <p>
   * 阿里返回token对象 场景二传
   */
  public String smsCaptcha;
  /**
   * 阿里返回token对象 场景二传token数据
   * 场景三传
   */
  public String token;

  /**
   * 手机号内容token
   */

  public String phoneNumToken;
}
