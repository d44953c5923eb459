/*
 * Marks a method whose body needs the listed permissions; its values are read at run time by
 * PermissionAspect.
 */
package com.ixvoro.toolbox.permission.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 申请相关权限
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionRequired {
    public String[] permission();
    /**
     * These arrays pair by index with permission; missing entries are reported as -1.
     */
    public int[] rationales() default{};
    public int[] rejects() default{};
}
