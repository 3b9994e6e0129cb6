// Stands in for Cronet's ExperimentalOptionsTranslator.JsonPatch (as the shrunk code names it): a
// change written into the engine's experimental-options JSON.
package org.chromium.net;

import org.json.JSONObject;

public interface ExperimentalOptionsTranslator$JsonPatch {
    void a(JSONObject experimentalOptions);
}
