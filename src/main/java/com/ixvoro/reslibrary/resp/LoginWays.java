package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 登录方式列表
 */
public class LoginWays {
    /**
     * Codes arrive as a list, so several login ways can be offered together.
     */
    public List<Integer> loginPatternList;//1.V店密码登陆 2. 手机号密码登陆 3手机号 验证码登陆 9.微信授权登录
}
