// Stand-in for MobLink (com.mob.moblink): an activity that a link can open at a scene.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
