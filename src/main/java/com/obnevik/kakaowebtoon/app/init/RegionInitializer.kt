/*
 * Copies host and region settings from CommonPref into KWHostInfo and KWRegion, then returns
 * KWRegion. On Korean builds the stored region and language are overwritten with the Korean values
 * before the region is applied, so saved choices have no effect there.
 */
package com.obnevik.kakaowebtoon.app.init

import android.content.Context
import androidx.startup.Initializer
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.pref.CommonPref

class RegionInitializer : Initializer<KWRegion> {
    private fun initRegion(context: Context) {
        val kwPref = CommonPref.get()
        // The host type and config server override are set before the region change below.
        KWHostInfo.setHostType(kwPref.currentHostVariant)
        KWHostInfo.configServerOverride = kwPref.configServerHost
        if (KWRegion.isKorBuild()) {
            kwPref.currentRegion = KWRegion.RegionCode.kor.name
            kwPref.currentLanguage = KWRegion.KWLocale.Kor.lan
        }
        // Applies whatever region is stored, which on Korean builds is the value just written.
        KWRegion.changeRegion(kwPref.currentRegion)
        KWRegion.getCurrentLocale()
    }

    override fun create(context: Context): KWRegion {
        initRegion(context)
        return KWRegion
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
