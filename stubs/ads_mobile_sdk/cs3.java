// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf wire field type enum ads_mobile_sdk.cs3.
package ads_mobile_sdk;

public enum cs3 {
    STRING,
    MESSAGE
}
