// Stand-in for the Google Mobile Ads SDK's (shrunk protobuf) message base.
package ads_mobile_sdk;

public class BaseMessage {
}
