package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * Stand-in for TakePhoto's InvokeListener (not served by any registry): asked before each
 * TakePhoto call whether its permissions allow it to run.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
