package baselibrary.tordatix.com.utils

import org.json.JSONObject

/**
 * Request parameters in the order they were added: Android's JSONObject already keeps its keys in
 * insertion order, so nothing needs overriding.
 */
class LinkedJsonObject : JSONObject()
