package com.ixrovik.astroswami.tryme.ui.screens.profiles;

/**
 * ProfilesScreen declares a field of this type and never fills it: the list uses an ArrayAdapter.
 */
public class PeopleAdapter {
}
