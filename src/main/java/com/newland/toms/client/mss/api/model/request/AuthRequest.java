/*
 * Keeps a request as a header map and a body map, stored by reference, and turns both into one
 * org.json text, so caller edits made after construction still reach packRequest.
 */
package com.newland.toms.client.mss.api.model.request;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AuthRequest {

    TreeMap<String, String> headMsg;

    Map<String, String> bodyMsg;

    public AuthRequest(TreeMap<String, String> headMsg, Map<String, String> bodyMsg) {
        this.headMsg = headMsg;
        this.bodyMsg = bodyMsg;
    }

    public TreeMap<String, String> getHeadMsg() {
        return headMsg;
    }

    public void setHeadMsg(TreeMap<String, String> headMsg) {
        this.headMsg = headMsg;
    }

    public Map<String, String> getBodyMsg() {
        return bodyMsg;
    }

    public void setBodyMsg(Map<String, String> bodyMsg) {
        this.bodyMsg = bodyMsg;
    }

    /**
     * Produces an object with a headMsg member and a bodyMsg member, e.g. head {a=1} and body
     * {b=2} give {"a":"1"} and {"b":"2"}; any exception is printed and null is returned.
     */
    public String packRequest(){
        try{
            JSONObject jsonObject = new JSONObject();
            JSONObject headMsgObj = new JSONObject(headMsg);
            JSONObject bodyMsgObj = new JSONObject(bodyMsg);
            jsonObject.put("headMsg", headMsgObj);
            jsonObject.put("bodyMsg", bodyMsgObj);
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
