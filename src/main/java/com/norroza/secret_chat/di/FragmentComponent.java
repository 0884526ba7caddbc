/*
 * Fragment-scoped component built on AppComponent and FragmentModule; it declares no methods, so
 * nothing is injected through it.
 */
package com.norroza.secret_chat.di;

import com.norroza.secret_chat.di.module.FragmentModule;
import com.norroza.secret_chat.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
}
