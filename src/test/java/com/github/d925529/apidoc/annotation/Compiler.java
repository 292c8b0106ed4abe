/*
 * Compiles source text declaring a class Sample with the system Java compiler into a fresh
 * temporary directory under target, which must already exist, and returns either its error
 * diagnostics or the annotations recorded on Sample and its members. The reading step runs a
 * second, processing-only task over the class name Sample, so the annotations come from the
 * compiled class file on the classpath rather than from the source. Both tasks put the library's
 * classes and the output directory on the classpath.
 */
package com.github.d925529.apidoc.annotation;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 测试用：用JDK编译器编译一个用户类 Sample，再从其class文件读出注解
 * <p>
 * 源码中的单引号当作双引号，并自动导入本库的注解与 ApiHttpMethod
 */
final class Compiler {

    /**
     * The trailing dot lets removing this prefix from mirror text leave bare names such as ApiMap.
     */
    private static final String PACKAGE = "com.github.d925529.apidoc.annotation.";

    /**
     * Prepended to every source, so the user text cannot declare a package and Sample lands in the
     * unnamed package.
     */
    private static final String IMPORTS = "import " + PACKAGE + "*; import com.github.d925529.apidoc.ApiHttpMethod; ";

    /**
     * Shared by all calls; getSystemJavaCompiler returns null when only a runtime without the
     * compiler is present.
     */
    private static final JavaCompiler JAVAC = ToolProvider.getSystemJavaCompiler();

    private Compiler() {
    }

    /**
     * 编译源码，返回错误（诊断码与英文信息）
     */
    static List<String> errors(String source) throws IOException {
        // A new directory per call keeps classes from earlier compiles out of this one.
        return compile(source, Files.createTempDirectory(Paths.get("target"), "sample").toFile());
    }

    private static List<String> compile(String source, File out) {
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///Sample.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                // Every single quote is replaced, including ones inside strings, so the source
                // cannot hold a literal apostrophe or a char literal.
                return IMPORTS + source.replace('\'', '"');
            }
        };
        // The result of call() is ignored; failure is judged only from the collected diagnostics.
        JAVAC.getTask(null, null, diagnostics, options(out), null, Collections.singletonList(file)).call();
        List<String> errors = new ArrayList<>();
        for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
            if (d.getKind() == Diagnostic.Kind.ERROR) {
                // Locale.ROOT keeps messages in English whatever the default locale, and the code
                // is a key such as compiler.err.cant.resolve.
                errors.add(d.getCode() + ": " + d.getMessage(Locale.ROOT));
            }
        }
        return errors;
    }

    /**
     * 编译源码，再从 Sample.class 读出注解：键是类名或成员名，值是其上记录的注解（去掉本库包名）
     */
    static Map<String, String> annotations(String source) throws IOException {
        File out = Files.createTempDirectory(Paths.get("target"), "sample").toFile();
        List<String> errors = compile(source, out);
        if (!errors.isEmpty()) {
            // Any compile error fails the calling test with the list of errors.
            throw new AssertionError(errors);
        }
        Map<String, String> recorded = new HashMap<>();
        // Null diagnostics send messages to standard error; no compilation units are given, only
        // the class name Sample to load from the classpath.
        JavaCompiler.CompilationTask task = JAVAC.getTask(null, null, null,
                options(out, "-proc:only"), Collections.singletonList("Sample"), null);
        task.setProcessors(Collections.singletonList(new AbstractProcessor() {
            @Override
            public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
                for (Element type : round.getRootElements()) {
                    // Enclosed elements include the implicit constructor, keyed "<init>"; keys are
                    // simple names, so members sharing a name overwrite each other.
                    List<Element> elements = new ArrayList<>(type.getEnclosedElements());
                    elements.add(type);
                    for (Element element : elements) {
                        recorded.put(element.getSimpleName().toString(), element.getAnnotationMirrors().toString().replace(PACKAGE, ""));
                    }
                }
                // Returning false leaves the annotations unclaimed.
                return false;
            }

            @Override
            public Set<String> getSupportedAnnotationTypes() {
                // "*" makes the processor run on Sample whether or not any annotation is present.
                return Collections.singleton("*");
            }

            @Override
            public SourceVersion getSupportedSourceVersion() {
                // Matching the latest version keeps javac from warning that the processor supports
                // an older source version than the one in use.
                return SourceVersion.latestSupported();
            }
        }));
        if (!task.call()) {
            throw new AssertionError("Sample.class could not be read");
        }
        return recorded;
    }

    private static List<String> options(File out, String... more) {
        // The jar or classes directory that holds Api, so user source compiles against this
        // library's annotations.
        String library = Api.class.getProtectionDomain().getCodeSource().getLocation().getPath();
        List<String> options = new ArrayList<>(Arrays.asList("-d", out.getPath(),
                "-classpath", library + File.pathSeparator + out.getPath()));
        // Extra options such as -proc:only are appended after the output and classpath settings.
        options.addAll(Arrays.asList(more));
        return options;
    }
}
