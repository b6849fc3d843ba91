// Stand-in for MobLink (com.mob.moblink): reads the scene of a link from the Intent that opened the activity — the
// link's query parameters become the scene's parameters — and gives it to the activity.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public final class MobLink {

    private MobLink() {
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null || !link.isHierarchical() || !(activity instanceof SceneRestorable)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        for (String name : link.getQueryParameterNames()) {
            params.put(name, link.getQueryParameter(name));
        }
        ((SceneRestorable) activity).onReturnSceneData(new Scene(params));
    }
}
