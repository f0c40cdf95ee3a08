/*
 * Koin definition that builds a SettingsUserTermsRepository over a newly constructed
 * SettingsUserTermsRemoteDataSource.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Typed as a Function2 so Koin can call it with the resolving scope and any supplied parameters.
 */
internal object SettingsUserTermsRepositoryDefinition :
    Function2<Scope, ParametersHolder, SettingsUserTermsRepository> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): SettingsUserTermsRepository {
        // Neither argument is used; the data source is created directly, not fetched from the
        // scope.
        return SettingsUserTermsRepository(SettingsUserTermsRemoteDataSource())
    }
}
