// Stand-in for AndEngine GLES1 (org.anddev.andengine): how the render view is sized; only a marker here.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
