/*
 * Collects the class names under a package and then keeps the concrete ones assignable to the
 * interface. Names come from the class loader's resources for the package path: directories are
 * walked and jar entries are filtered by prefix. The APK's dex entries are scanned only when that
 * finds nothing. A TreeSet removes duplicate names and sorts them, so instances come back ordered
 * by fully qualified name. Scan failures are logged and yield fewer or no results rather than an
 * exception.
 */
package com.wb.baselib.classs;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Finds the concrete classes under a package that implement an interface and instantiates each
 * with its no-arg constructor, sorted by class name. Scans the class loader's class-path entries
 * (directories and jars, as on a JVM); where there are none (a device), the APK's dex file.
 */
public class ClassUtils {

    public static <T> List<T> getObjectsWithInterface(Context context, Class<T> iface, String packagePrefix) {
        ClassLoader loader = ClassUtils.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        // Resources are looked up by path, e.g. "com.a.b" becomes "com/a/b".
        String path = packagePrefix.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    collect(new File(url.toURI()), packagePrefix, names);
                } else if ("jar".equals(url.getProtocol())) {
                    // Jar entries under path/ include subpackages, matching the recursive
                    // directory walk.
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(path + "/") && n.endsWith(".class")) {
                            // Strips the 6-character ".class" suffix and turns slashes into dots,
                            // e.g. "com/a/B.class" becomes "com.a.B".
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ClassUtils", "class path scan failed", e);
        }
        String apk = context.getApplicationInfo().sourceDir;
        // Android runtimes report this VM name, so the dex scan is skipped on a plain JVM.
        boolean art = "Dalvik".equals(System.getProperty("java.vm.name"));
        if (names.isEmpty() && art && apk != null && new File(apk).isFile()) {
            try {
                DexFile dex = new DexFile(apk);
                for (Enumeration<String> e = dex.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement();
                    // Requiring a dot after the prefix keeps "com.ab.X" out when the prefix is
                    // "com.a".
                    if (n.startsWith(packagePrefix + ".")) {
                        names.add(n);
                    }
                }
            } catch (Throwable e) {
                Log.e("ClassUtils", "dex scan failed", e);
            }
        }
        List<T> result = new ArrayList<>();
        for (String name : names) {
            try {
                // Loading without initialization skips the static initializers of classes that are
                // then rejected.
                Class<?> c = Class.forName(name, false, loader);
                if (iface.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    // getConstructor finds only a public no-arg constructor. Classes without one
                    // fail here and are skipped by the catch.
                    result.add(iface.cast(c.getConstructor().newInstance()));
                }
            } catch (Throwable ignored) {
                // not instantiable with a public no-arg constructor, or not loadable here
            }
        }
        return result;
    }

    private static void collect(File dir, String pkg, TreeSet<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), names);
            } else if (f.getName().endsWith(".class")) {
                // Nested classes such as Outer$Inner are collected too and only kept if they pass
                // the same checks.
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
