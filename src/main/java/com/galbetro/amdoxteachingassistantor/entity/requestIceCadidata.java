/*
 * Models the signalling message that sends one ICE candidate: an op code wrapping a request id, a
 * request type and the candidate data with its SDP line, m-line index and media id, as in the
 * sample JSON above. Field names mirror those JSON keys one to one, and each field has a plain
 * getter and setter.
 */
package com.galbetro.amdoxteachingassistantor.entity;

/**
 *
 发送的候选人实体类:
    {"op":11,
    "d":{"requestid":"111","requesttype":"candidate","requestdata":{"sdp":"a=candidate:1801739473","sdp_mline_index":1,"sdp_mid":"data"}}}
 *
 */

public class requestIceCadidata {
    /**
     * op : 11
     * d : {"requestid":"111","requesttype":"candidate","requestdata":{"sdp":"a=candidate:1801739473","sdp_mline_index":1,"sdp_mid":"data"}}
     */

    int op;
    /**
     * The d object of the message; holds null until setD is called.
     */
    Requestdata d;

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public Requestdata getD() {
        return d;
    }

    public void setD(Requestdata d) {
        this.d = d;
    }


    /**
     * Inner d payload; requesttype is a string such as "candidate" in the sample, and requestdata
     * carries the candidate itself.
     */
    public static class Requestdata {
        /**
         * requestid : 111
         * requesttype : candidate
         * requestdata : {"sdp":"a=candidate:1801739473","sdp_mline_index":1,"sdp_mid":"data"}
         */

        String requestid;
        String requesttype;
        RequestdataEntity requestdata;

        public RequestdataEntity getRequestdata() {
            return requestdata;
        }

        public void setRequestdata(RequestdataEntity requestdata) {
            this.requestdata = requestdata;
        }

        public String getRequesttype() {
            return requesttype;
        }

        public void setRequesttype(String requesttype) {
            this.requesttype = requesttype;
        }

        public String getRequestid() {
            return requestid;
        }

        public void setRequestid(String requestid) {
            this.requestid = requestid;
        }


    }

    /**
     * Candidate details, each kept as a String, including the m-line index; sdp holds the
     * candidate line itself, such as the a=candidate line in the sample.
     */
    public static class RequestdataEntity {
        /**
         * sdp : a=candidate:1801739473
         * sdp_mline_index : 1
         * sdp_mid : data
         */

        String sdp;
        String sdp_mline_index;
        String sdp_mid;

        public String getSdp() {
            return sdp;
        }

        public void setSdp(String sdp) {
            this.sdp = sdp;
        }

        public String getSdp_mline_index() {
            return sdp_mline_index;
        }

        public void setSdp_mline_index(String sdp_mline_index) {
            this.sdp_mline_index = sdp_mline_index;
        }

        public String getSdp_mid() {
            return sdp_mid;
        }

        public void setSdp_mid(String sdp_mid) {
            this.sdp_mid = sdp_mid;
        }
    }
}
