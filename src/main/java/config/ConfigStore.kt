package config

/**
 * One of the stateless model mappers of the app (R8 merged them into one class). Their mapping
 * code was inlined where they are used, so callers only hold and null-check an instance.
 */
class ConfigStore
