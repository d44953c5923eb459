package com.ixvoro.business_login.register;

public class CheckPermissionAdvice extends f.a.b.a.a_2 {

    public CheckPermissionAdvice(Object[] state) {
        super(state);
    }

    /**
     * Ignores args. state[0] must be a RegisterThirdActivity and state[1] is passed on unchanged.
     * Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterThirdActivity.checkPermission_aroundBody0((RegisterThirdActivity) state[0],
                (f.a.a.a_2) state[1]);
        return null;
    }
}
