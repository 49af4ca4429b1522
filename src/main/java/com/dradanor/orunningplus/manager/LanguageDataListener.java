/*
 * Passes every language setting the Veepoo SDK reports to VeepooManager.logLanguageSetting and
 * does nothing else.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.listener.data.ILanguageDataListener;
import com.veepoo.protocol.model.datas.LanguageData;

public final class LanguageDataListener implements ILanguageDataListener {
    @Override // com.veepoo.protocol.listener.data.ILanguageDataListener
    public final void onLanguageDataChange(LanguageData languageData) {
        VeepooManager.logLanguageSetting(languageData);
    }
}
