// Stand-in for the ad SDK's event tracker set (com.kakao.adfit.policy.AdEventTrackers), named as a type
// by NativeAd2; no file calls a member of it. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

class AdEventTrackers
