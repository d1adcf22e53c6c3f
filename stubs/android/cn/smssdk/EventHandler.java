package cn.smssdk;

/**
 * Stand-in for the SMSSDK (not rebuilt; no SMS is sent here): told how a request ended.
 */
public abstract class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
