package cn.sharesdk.snapchat;

/**
 * Reported to the listener when a Snapchat share finds no Snapchat client installed.
 */
public class SnapchatClientNotExistException extends Throwable {
    public SnapchatClientNotExistException() {
        super("Snapchat client is not installed");
    }
}
