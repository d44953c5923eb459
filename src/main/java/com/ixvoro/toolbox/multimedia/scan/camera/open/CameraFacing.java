/*
 * Names the two camera orientations, back and front, as enum constants.
 */
package com.ixvoro.toolbox.multimedia.scan.camera.open;

/**
 * 摄像头朝向
 */
public enum CameraFacing {

    BACK, FRONT

}
