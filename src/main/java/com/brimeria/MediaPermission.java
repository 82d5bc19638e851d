package com.brimeria;

/**
 * Callback that receives a file path; each implementer decides how to use it.
 */
public interface MediaPermission {
    public void mediapermission(String filepath);
}
