/*
 * Sets the two injected fields of a ContactsViewHolder from their providers. injectMembers takes
 * one value from each provider per holder, FavoriteStorage first and then UserInteractor, and
 * writes each one straight into the matching package-visible field. The static inject methods do
 * the same assignments with values supplied directly, without a provider.
 */
package com.syrorio.behive.ui.managemembers.contacts.adapter;

import com.syrorio.behive.data.storage.FavoriteStorage;
import com.syrorio.behive.domain.UserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsAdapter_ContactsViewHolder_MembersInjector
        implements MembersInjector<ContactsAdapter.ContactsViewHolder> {
    /**
     * Values are fetched from the providers on every injectMembers call, so whether holders share
     * an instance depends on how the providers are scoped.
     */
    private final Provider<FavoriteStorage> favoriteStorageProvider;

    private final Provider<UserInteractor> userInteractorProvider;

    public ContactsAdapter_ContactsViewHolder_MembersInjector(
            Provider<FavoriteStorage> favoriteStorageProvider,
            Provider<UserInteractor> userInteractorProvider) {

        this.favoriteStorageProvider = favoriteStorageProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    /**
     * Factory that does the same as the constructor.
     */
    public static MembersInjector<ContactsAdapter.ContactsViewHolder> create(
            Provider<FavoriteStorage> favoriteStorageProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new ContactsAdapter_ContactsViewHolder_MembersInjector(
                        favoriteStorageProvider,
                        userInteractorProvider);
    }

    @Override
    public void injectMembers(ContactsAdapter.ContactsViewHolder instance) {

        injectFavoriteStorage(instance, favoriteStorageProvider.get());

        injectUserInteractor(instance, userInteractorProvider.get());
    }

    public static void injectFavoriteStorage(
            ContactsAdapter.ContactsViewHolder instance, FavoriteStorage favoriteStorage) {
        instance.favoriteStorage = favoriteStorage;
    }

    public static void injectUserInteractor(
            ContactsAdapter.ContactsViewHolder instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }
}
