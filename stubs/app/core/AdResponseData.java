package app.core;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's data of one mediated response.
 */
public final class AdResponseData {
    public boolean optionFlag;
    public String adString;
    public JSONObject serverData;
}
