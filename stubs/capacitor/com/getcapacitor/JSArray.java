// Stand-in for Capacitor's bridge (com.getcapacitor): a JSON array.
package com.getcapacitor;

import org.json.JSONArray;

public class JSArray extends JSONArray {
}
