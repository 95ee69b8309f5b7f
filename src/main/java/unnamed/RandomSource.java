package unnamed;

/**
 * The shared random number source (Kotlin's Random.Default), RandomBase.Default.
 */
public final class RandomSource extends RandomBase {
}
