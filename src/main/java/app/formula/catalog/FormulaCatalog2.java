/*
 * Builds a new tree of Formula nodes on every call and returns its seven top-level category nodes
 * in a list. Each category gets subcategories, and each subcategory gets sections. A section can
 * receive formula entries, image file names passed directly through addLine, or both. Within a
 * category, one running variable holds the latest entry: before each new title the code checks
 * whether that entry still has no lines, and adds the title to it if so; otherwise it creates a
 * new entry under the section built just before. The order of statements therefore decides every
 * entry's parent and which entry each image name lands on, and no state outlives the call.
 */
package app.formula.catalog;

import com.soltavik.tool.calc.fx580.R;

import app.formula.model.Formula;

import java.util.ArrayList;

/**
 * Declares no fields, so buildCatalog keeps everything in locals. Separate calls produce
 * independent trees built from new Formula objects, and a caller can change one returned tree
 * without affecting another.
 */
public class FormulaCatalog2 {

    /**
     * Builds the tree top-down in one pass. A root is created and added to the list, then each
     * subcategory, section and entry is created and attached to its parent straight away. Image
     * names go to the node that the preceding branch left in scope. For example, the first
     * category gets subcategory, then section3 under it, then the first entry under section3 with
     * one image line, all before section5 is created.
     */
    public ArrayList<Formula> buildCatalog() {
        // Holds only the category roots. Everything beneath them is reachable only through the
        // children each root collects with addChild, so a caller walks the tree from these roots.
        ArrayList<Formula> list = new ArrayList<>();
        // The category roots take their titles from the title_formula_category resources. Every
        // node below them uses a numerically named resource, which is passed through unchanged.
        Formula category = new Formula(R.string.title_formula_category_13);
        // The root goes into the list before it has any children. This works because the list
        // keeps the same object reference, so every later addChild on category shows up through
        // the returned list without adding it again.
        list.add(category);
        Formula subcategory = new Formula(R.string._4946326889786577736783);
        // Subcategories are attached to their category with no null test, while each section below
        // is attached through a guarded branch with a fallback parent.
        category.addChild(subcategory);
        // Each section is created and attached before the entry that follows it. When the code
        // decides where a new entry goes, the most recent section is therefore already in the tree
        // and can become its parent.
        Formula section3 = new Formula(R.string._8384826573717284327673786932777984737978);
        // If subcategory were null, the section would hang directly from the category and skip one
        // level. The same guard-and-fallback shape repeats for every section in this method, with
        // the fallback always being the enclosing category.
        if (subcategory != null) {
            subcategory.addChild(section3);
        } else {
            category.addChild(section3);
        }
        // The first entry of each category that has entries is created outright instead of going
        // through the isEmpty test, because there is no earlier entry in that category to extend.
        // The extend-or-create check starts only from the second title onward.
        Formula formula = new Formula(R.string._1155832100105115116971109910132401094144321165832116105109101324011544);
        // The entry goes under section3. The fallback would place it under the subcategory
        // instead, mirroring the guard used for sections one level down.
        if (section3 != null) {
            section3.addChild(formula);
        } else {
            subcategory.addChild(formula);
        }
        // Image names are opaque strings handed over verbatim, and this first one goes to the
        // entry just built. Whatever addLine records here is what the next getLines().isEmpty()
        // check reads. That record decides whether the section5 title joins this entry or starts a
        // new one.
        formula.addLine("MUNvMDE=.png");
        // section5 is attached to the subcategory before the entry check below. That order is why
        // a new entry made in the else branch can take section5 as its parent instead of section3.
        Formula section5 = new Formula(R.string._6779788384657884326567676976698265847379783283848265737172843276737869);
        if (subcategory != null) {
            subcategory.addChild(section5);
        } else {
            category.addChild(section5);
        }
        // Extend the current formula while it has no items, otherwise start a new one in this section
        if (formula != null && formula.getLines().isEmpty()) {
            // Taking this branch leaves the entry under its old parent, section3, and gives it the
            // section5 title as well. section5 would then end up with no entry of its own, and the
            // next image would also land on the section3 entry.
            formula.addStringId(R.string._97583297999910110810111497116105111110443211895111583210511010511610597);
        } else {
            // Reassigning formula drops only the local reference. The previous entry stays in the
            // tree because section3 still holds it as a child.
            formula = new Formula(R.string._97583297999910110810111497116105111110443211895111583210511010511610597);
            // The new entry's parent is section5, the section created just above, not the section
            // that owns the previous entry. A null section5 would push the entry up to the
            // subcategory.
            if (section5 != null) {
                section5.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // The image goes to whichever entry the branch left in formula: either the old section3
        // entry, extended with a second title, or the new entry under section5.
        formula.addLine("MUNvMDI=.png");
        // Each later section repeats the same three steps in this order: attach the section, run
        // the extend-or-create check against the running entry, then add one image name to the
        // resulting entry. Swapping the first two steps would send new entries to the previous
        // section.
        Formula section6 = new Formula(R.string._6873838465786769327085786784737978);
        if (subcategory != null) {
            subcategory.addChild(section6);
        } else {
            category.addChild(section6);
        }
        // For section6 the check again reads the entry that received the previous image. Its
        // outcome therefore hinges on the addLine call just above, not on anything about section6
        // itself.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1209511158321051101051161059710832100105115116971109910132102114111109);
        } else {
            formula = new Formula(R.string._1209511158321051101051161059710832100105115116971109910132102114111109);
            if (section6 != null) {
                section6.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMDM=.png");
        // section7 follows the same pattern. Its entry is created or extended only after section7
        // is in the tree, so the else branch can attach to it.
        Formula section7 = new Formula(R.string._8578737079827732677382678576658232777984737978);
        if (subcategory != null) {
            subcategory.addChild(section7);
        } else {
            category.addChild(section7);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._966583297110103108101324011497100414432108583210810111010311610432111102);
        } else {
            formula = new Formula(R.string._966583297110103108101324011497100414432108583210810111010311610432111102);
            if (section7 != null) {
                section7.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // At this point formula refers to the entry holding the section7 image, and section8 has
        // not been created yet.
        formula.addLine("MUNvMDQ=.png");
        // Creating section8 here, before the check, lets the following else branch place a new
        // entry under section8 rather than under section7. Moving this statement below the check
        // would shift that entry up one section.
        Formula section8 = new Formula(R.string._6769788482738069846576327079826769);
        if (subcategory != null) {
            subcategory.addChild(section8);
        } else {
            category.addChild(section8);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10258321021141011131171011109912132407212241443284583211610410132112101);
        } else {
            formula = new Formula(R.string._10258321021141011131171011109912132407212241443284583211610410132112101);
            if (section8 != null) {
                section8.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMDU=.png");
        // section9 is the last single-entry section before section10, which is followed by two
        // entry checks in a row.
        Formula section9 = new Formula(R.string._6779788384657884326567676976698265847379783267738267857665823277798473);
        if (subcategory != null) {
            subcategory.addChild(section9);
        } else {
            category.addChild(section9);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._947583297110103117108971143297999910110810111497116105111110);
        } else {
            formula = new Formula(R.string._947583297110103117108971143297999910110810111497116105111110);
            if (section9 != null) {
                section9.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMDY=.png");
        // section10 is attached once but can parent two consecutive entries, because no other
        // section is created between its two checks. Whatever section variable was created most
        // recently is the one the else branch uses.
        Formula section10 = new Formula(R.string._656767697669826584737978);
        if (subcategory != null) {
            subcategory.addChild(section10);
        } else {
            category.addChild(section10);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._9795116583211697110103101110116105971083297999910110810111497116105111);
        } else {
            formula = new Formula(R.string._9795116583211697110103101110116105971083297999910110810111497116105111);
            if (section10 != null) {
                section10.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // This image lands on the first section10 entry, and the check that follows reads that
        // entry straight away.
        formula.addLine("MUNvMDc=.png");
        // No section is created before this check, so a new entry goes under section10 again. If
        // the first section10 entry now has lines, section10 ends up with two entry children in
        // creation order; if it has none, this title is added to the first entry instead.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._8049583211511210110110010511010332117112443280505832117110105102111114);
        } else {
            formula = new Formula(R.string._8049583211511210110110010511010332117112443280505832117110105102111114);
            if (section10 != null) {
                section10.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // Closes the second section10 entry, or the merged one, with its image before section11
        // begins.
        formula.addLine("MUNvMDg=.png");
        // section11 restarts the usual one-section, one-check pattern after the double run under
        // section10.
        Formula section11 = new Formula(R.string._70826969327065767673787132708279773272697371728432104);
        if (subcategory != null) {
            subcategory.addChild(section11);
        } else {
            category.addChild(section11);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10358321031149711810511697116105111110971083297999910110810111497116105);
        } else {
            formula = new Formula(R.string._10358321031149711810511697116105111110971083297999910110810111497116105);
            if (section11 != null) {
                section11.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMDk=.png");
        // section12, like section10, is followed by two entry checks with no section in between,
        // so both can be parented to it.
        Formula section12 = new Formula(R.string._8669828473676576328082797469678473766932777984737978);
        if (subcategory != null) {
            subcategory.addChild(section12);
        } else {
            category.addChild(section12);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10495109971205832109971201051091171093210410110510310411644321189511158);
        } else {
            formula = new Formula(R.string._10495109971205832109971201051091171093210410110510310411644321189511158);
            if (section12 != null) {
                section12.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMTA=.png");
        // This is the second consecutive check under section12. A newly created entry is parented
        // to section12, which then holds two entries in the order they were made.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._77111116105111110321011131179711610511111032971101003211810110811199105);
        } else {
            formula = new Formula(R.string._77111116105111110321011131179711610511111032971101003211810110811199105);
            if (section12 != null) {
                section12.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // The image goes to the entry produced by the second section12 check.
        formula.addLine("MUNvMTE=.png");
        // section13 takes a single entry and a single image.
        Formula section13 = new Formula(R.string._657871766968328082797469678473766932777984737978);
        if (subcategory != null) {
            subcategory.addChild(section13);
        } else {
            category.addChild(section13);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._11895120443211895121583211810110811199105116121593212044321215832109111);
        } else {
            formula = new Formula(R.string._11895120443211895121583211810110811199105116121593212044321215832109111);
            if (section13 != null) {
                section13.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMTI=.png");
        // section14 likewise carries one entry and one image before section15 starts the next
        // double run.
        Formula section14 = new Formula(R.string._72798273907978846576328082797469678473766932777984737978);
        if (subcategory != null) {
            subcategory.addChild(section14);
        } else {
            category.addChild(section14);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1169510458321161051091013211910410111032116111117991041001111191104432);
        } else {
            formula = new Formula(R.string._1169510458321161051091013211910410111032116111117991041001111191104432);
            if (section14 != null) {
                section14.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        formula.addLine("MUNvMTM=.png");
        // section15 is the last section of the first subcategory and is followed by two checks.
        Formula section15 = new Formula(R.string._8376736873787132777984737978327978326578327378677673786968328076657869);
        if (subcategory != null) {
            subcategory.addChild(section15);
        } else {
            category.addChild(section15);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
        } else {
            formula = new Formula(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
            if (section15 != null) {
                section15.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // This is the image for the first section15 entry. The title resource used by that entry
        // appears again under section25, where a separate node is built for it.
        formula.addLine("MUNvMTQ=.png");
        // This is the second check under section15. Any new entry made here is the one formula
        // still holds when the second subcategory starts.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._70105991161051111103299111101102102105991051011101163211110232115111109);
        } else {
            formula = new Formula(R.string._70105991161051111103299111101102102105991051011101163211110232115111109);
            if (section15 != null) {
                section15.addChild(formula);
            } else {
                subcategory.addChild(formula);
            }
        }
        // This image name has a different form from its neighbours but is passed through
        // unchanged, like every other line.
        formula.addLine("MUNvMTVlbg==.png");
        // A second subcategory joins the same category. formula is not reset, so it still points
        // at the last entry of section15 in the first subcategory.
        Formula subcategory2 = new Formula(R.string._504632707982676983);
        category.addChild(subcategory2);
        // In this subcategory, section fallbacks point at category and entry fallbacks at
        // subcategory2, so each fallback parent changes together with the subcategory variable.
        Formula section17 = new Formula(R.string._65848482656784738669327079826769);
        if (subcategory2 != null) {
            subcategory2.addChild(section17);
        } else {
            category.addChild(section17);
        }
        // This check crosses the subcategory boundary because it reads the section15 entry. If
        // that entry had no lines, the section17 title would be added to an entry living in the
        // first subcategory, and section17 would stay empty.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1098321443210983225832109971151153211110232503211198106101991161155932);
        } else {
            formula = new Formula(R.string._1098321443210983225832109971151153211110232503211198106101991161155932);
            if (section17 != null) {
                section17.addChild(formula);
            } else {
                // The fallback parent for entries is subcategory2 now, not the first subcategory,
                // because each block names the subcategory variable in scope when it was written.
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMTY=.png");
        Formula section18 = new Formula(R.string._71826586738465847379786576327079826769);
        if (subcategory2 != null) {
            subcategory2.addChild(section18);
        } else {
            category.addChild(section18);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._775832699711411610432109971151154432109583210997115115321111023211198106);
        } else {
            formula = new Formula(R.string._775832699711411610432109971151154432109583210997115115321111023211198106);
            if (section18 != null) {
                section18.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMTc=.png");
        // section19 is followed by two checks in a row, so it can receive two entries.
        Formula section19 = new Formula(R.string._7182658673846584737978657632656767697669826584737978);
        if (subcategory2 != null) {
            subcategory2.addChild(section19);
        } else {
            category.addChild(section19);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._65116329732104101105103104116321043297981111181013211610410132110111109);
        } else {
            formula = new Formula(R.string._65116329732104101105103104116321043297981111181013211610410132110111109);
            if (section19 != null) {
                section19.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMTg=.png");
        // This is the second section19 check. A newly created entry goes under section19 again,
        // since no section was built in between.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._781019711432116104101321151019732108101118101108);
        } else {
            formula = new Formula(R.string._781019711432116104101321151019732108101118101108);
            if (section19 != null) {
                section19.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMTk=.png");
        // section20 restarts the one-section, one-entry pattern.
        Formula section20 = new Formula(R.string._70798267693279703271826586738489);
        if (subcategory2 != null) {
            subcategory2.addChild(section20);
        } else {
            category.addChild(section20);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._70111114991013211110232103114971181051161213211111032101971141161044432);
        } else {
            formula = new Formula(R.string._70111114991013211110232103114971181051161213211111032101971141161044432);
            if (section20 != null) {
                section20.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjA=.png");
        Formula section21 = new Formula(R.string._786987847978398332707382838432766587);
        if (subcategory2 != null) {
            subcategory2.addChild(section21);
        } else {
            category.addChild(section21);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._7058321021111149910111532979911610511010332111110321161041013211198106);
        } else {
            formula = new Formula(R.string._7058321021111149910111532979911610511010332111110321161041013211198106);
            if (section21 != null) {
                section21.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjE=.png");
        // The entry built for section22 stays in formula across section23, which takes its image
        // directly without an entry.
        Formula section22 = new Formula(R.string._78698784797839833283696779786832766587);
        if (subcategory2 != null) {
            subcategory2.addChild(section22);
        } else {
            category.addChild(section22);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10958321119810610199116391153210997115115324010710341);
        } else {
            formula = new Formula(R.string._10958321119810610199116391153210997115115324010710341);
            if (section22 != null) {
                section22.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjI=.png");
        // section23 will hold its image itself rather than through an entry node.
        Formula section23 = new Formula(R.string._786987847978398332847273826832766587);
        if (subcategory2 != null) {
            subcategory2.addChild(section23);
        } else {
            category.addChild(section23);
        }
        // The image is added to the section node, not to formula. The running entry is untouched
        // and still refers to the section22 entry.
        section23.addLine("MUNvMjM=.png");
        // section24 is created before the check, so a new entry made next is parented to
        // section24, while the check itself still reads the section22 entry.
        Formula section24 = new Formula(R.string._76737869658232697665838473677384893245327279797569398332766587);
        if (subcategory2 != null) {
            subcategory2.addChild(section24);
        } else {
            category.addChild(section24);
        }
        // This reads the section22 entry because section23 produced no entry. If that entry had no
        // lines, the section24 title would join it and section24 would get no entry of its own.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10758321151121141051101033299111110115116971101163240784710941443212058);
        } else {
            formula = new Formula(R.string._10758321151121141051101033299111110115116971101163240784710941443212058);
            if (section24 != null) {
                section24.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjQ=.png");
        // section24 takes a second entry through this check, with no section built in between.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._653210997115115321151171151121011101001011003298121329732115112114105110);
        } else {
            formula = new Formula(R.string._653210997115115321151171151121011101001011003298121329732115112114105110);
            if (section24 != null) {
                section24.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjU=.png");
        // section25 is the last section of the second subcategory.
        Formula section25 = new Formula(R.string._7079826769327970327082736784737978);
        if (subcategory2 != null) {
            subcategory2.addChild(section25);
        } else {
            category.addChild(section25);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            // This title resource is the same one used by the second section15 entry. Each
            // occurrence builds or extends its own Formula, so the tree can hold two nodes with
            // the same title in different sections.
            formula.addStringId(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
        } else {
            formula = new Formula(R.string._95658329911110110210210599105101110116321111023210211410599116105111110);
            if (section25 != null) {
                section25.addChild(formula);
            } else {
                subcategory2.addChild(formula);
            }
        }
        formula.addLine("MUNvMjY=.png");
        // This is the third subcategory. The running entry carries over from section25 in
        // subcategory2.
        Formula subcategory3 = new Formula(R.string._51463283846584736783);
        category.addChild(subcategory3);
        Formula section27 = new Formula(R.string._7779776978843279703265327079826769);
        if (subcategory3 != null) {
            subcategory3.addChild(section27);
        } else {
            category.addChild(section27);
        }
        // The check under section27 reads the section25 entry from the previous subcategory.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._7058321161041013210211111499101329711211210810510110032407841443210058);
        } else {
            formula = new Formula(R.string._7058321161041013210211111499101329711211210810510110032407841443210058);
            if (section27 != null) {
                section27.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMjg=.png");
        Formula section28 = new Formula(R.string._777977697884326580807673676584737978);
        if (subcategory3 != null) {
            subcategory3.addChild(section28);
        } else {
            category.addChild(section28);
        }
        // section28 holds its image directly, which leaves formula on the section27 entry.
        section28.addLine("MUNvMjk=.png");
        // section29 is followed by four checks with no new section between them, so up to four
        // entries can be parented to it, in creation order.
        Formula section29 = new Formula(R.string._7779776978843279703273786982847365);
        if (subcategory3 != null) {
            subcategory3.addChild(section29);
        } else {
            category.addChild(section29);
        }
        // This is the first of four section29 checks. It reads the section27 entry, because
        // section28 added nothing to formula.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._82111100321111023210810111010311610432108);
        } else {
            formula = new Formula(R.string._82111100321111023210810111010311610432108);
            if (section29 != null) {
                section29.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMzA=.png");
        // This is the second of four checks under section29, and it reads the entry that just
        // received an image.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._8410410511032991051149911710897114321041111111124732841041051103299121);
        } else {
            formula = new Formula(R.string._8410410511032991051149911710897114321041111111124732841041051103299121);
            if (section29 != null) {
                section29.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMzE=.png");
        // This is the third check. A newly created entry again falls to section29, because it is
        // still the latest section variable.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._83111108105100321001051151074732831111081051003299121108105110100101114);
        } else {
            formula = new Formula(R.string._83111108105100321001051151074732831111081051003299121108105110100101114);
            if (section29 != null) {
                section29.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMzI=.png");
        // This is the fourth and last section29 check before section30 is created.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._7211110810811111932115112104101114101);
        } else {
            formula = new Formula(R.string._7211110810811111932115112104101114101);
            if (section29 != null) {
                section29.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMzM=.png");
        // The title resource of section30's entry is reused by a category four entry under
        // section141.
        Formula section30 = new Formula(R.string._65787185766582327779776978848577);
        if (subcategory3 != null) {
            subcategory3.addChild(section30);
        } else {
            category.addChild(section30);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
        } else {
            formula = new Formula(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
            if (section30 != null) {
                section30.addChild(formula);
            } else {
                subcategory3.addChild(formula);
            }
        }
        formula.addLine("MUNvMzQ=.png");
        // This is the fourth subcategory. Its first section takes an image directly, so the first
        // entry check in this subcategory happens only at section33.
        Formula subcategory4 = new Formula(R.string._5246326779788369828665847379783276658783);
        category.addChild(subcategory4);
        Formula section32 = new Formula(R.string._7779776978848577327970327079826769);
        if (subcategory4 != null) {
            subcategory4.addChild(section32);
        } else {
            category.addChild(section32);
        }
        // section32 gets the image itself, so formula still refers to the section30 entry from the
        // previous subcategory.
        section32.addLine("MUNvMzY=.png");
        Formula section33 = new Formula(R.string._76658732797032677978836982866584737978327970327779776978848577);
        if (subcategory4 != null) {
            subcategory4.addChild(section33);
        } else {
            category.addChild(section33);
        }
        // This check reads the section30 entry across both a subcategory change and a direct-image
        // section. The outcome depends on lines added two sections back.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1188321443211883225832105110105116105971083211810110811199105116105101);
        } else {
            formula = new Formula(R.string._1188321443211883225832105110105116105971083211810110811199105116105101);
            if (section33 != null) {
                section33.addChild(formula);
            } else {
                subcategory4.addChild(formula);
            }
        }
        formula.addLine("MUNvMzc=.png");
        Formula section34 = new Formula(R.string._8076658384736732677976767383737978);
        if (subcategory4 != null) {
            subcategory4.addChild(section34);
        } else {
            category.addChild(section34);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._118395832118101108111991051161213211110232116104101321161191113298111100);
        } else {
            formula = new Formula(R.string._118395832118101108111991051161213211110232116104101321161191113298111100);
            if (section34 != null) {
                section34.addChild(formula);
            } else {
                subcategory4.addChild(formula);
            }
        }
        formula.addLine("MUNvMzg=.png");
        Formula section35 = new Formula(R.string._797869456873776978837379786576326976658384736732677976767383737978);
        if (subcategory4 != null) {
            subcategory4.addChild(section35);
        } else {
            category.addChild(section35);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._118832182174432118832282175832118101108111991051161051011153211110232109);
        } else {
            formula = new Formula(R.string._118832182174432118832282175832118101108111991051161051011153211110232109);
            if (section35 != null) {
                section35.addChild(formula);
            } else {
                subcategory4.addChild(formula);
            }
        }
        formula.addLine("MUNvMzk=.png");
        // This is the fifth subcategory, and formula still holds the section35 entry.
        Formula subcategory5 = new Formula(R.string._534632877982753265786832697869827189);
        category.addChild(subcategory5);
        Formula section37 = new Formula(R.string._87798275);
        if (subcategory5 != null) {
            subcategory5.addChild(section37);
        } else {
            category.addChild(section37);
        }
        // The section37 check reads the section35 entry from subcategory4.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._87583211911111410732100111110101329812132973210211111499101324074414432);
        } else {
            formula = new Formula(R.string._87583211911111410732100111110101329812132973210211111499101324074414432);
            if (section37 != null) {
                section37.addChild(formula);
            } else {
                // The entry fallback in this subcategory is subcategory5.
                subcategory5.addChild(formula);
            }
        }
        formula.addLine("MUNvNDI=.png");
        Formula section38 = new Formula(R.string._6988657780766983);
        if (subcategory5 != null) {
            subcategory5.addChild(section38);
        } else {
            category.addChild(section38);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._879511258321191111141073298121321031149711810511612144321045832116104101);
        } else {
            formula = new Formula(R.string._879511258321191111141073298121321031149711810511612144321045832116104101);
            if (section38 != null) {
                section38.addChild(formula);
            } else {
                subcategory5.addChild(formula);
            }
        }
        formula.addLine("MUNvNDM=.png");
        Formula section39 = new Formula(R.string._8079876982);
        if (subcategory5 != null) {
            subcategory5.addChild(section39);
        } else {
            category.addChild(section39);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._805832112111119101114324011997116116443287414432116583211610510910132111);
        } else {
            formula = new Formula(R.string._805832112111119101114324011997116116443287414432116583211610510910132111);
            if (section39 != null) {
                section39.addChild(formula);
            } else {
                subcategory5.addChild(formula);
            }
        }
        formula.addLine("MUNvNDQ=.png");
        Formula section40 = new Formula(R.string._7573786984736732697869827189);
        if (subcategory5 != null) {
            subcategory5.addChild(section40);
        } else {
            category.addChild(section40);
        }
        // section40 stores its image directly, without an entry.
        section40.addLine("MUNvNDU=.png");
        Formula section41 = new Formula(R.string._7573786984736732697869827189327970326532776583837386693282798465847378);
        if (subcategory5 != null) {
            subcategory5.addChild(section41);
        } else {
            category.addChild(section41);
        }
        // section41 also stores its image directly, so two sections in a row add nothing to
        // formula.
        section41.addLine("MUNvNDY=.png");
        Formula section42 = new Formula(R.string._877982754569786982718932808273786773807669);
        if (subcategory5 != null) {
            subcategory5.addChild(section42);
        } else {
            category.addChild(section42);
        }
        // The section42 check reads the section39 entry, the last one made before the two
        // direct-image sections.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1188321443211883225832115112101101100115321111023211198106101991163298);
        } else {
            formula = new Formula(R.string._1188321443211883225832115112101101100115321111023211198106101991163298);
            if (section42 != null) {
                section42.addChild(formula);
            } else {
                subcategory5.addChild(formula);
            }
        }
        formula.addLine("MUNvNDc=.png");
        Formula section43 = new Formula(R.string._80798469788473657632697869827189);
        if (subcategory5 != null) {
            subcategory5.addChild(section43);
        } else {
            category.addChild(section43);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._6995112583210311497118105116971161051111109710832112111116101110116105);
        } else {
            formula = new Formula(R.string._6995112583210311497118105116971161051111109710832112111116101110116105);
            if (section43 != null) {
                section43.addChild(formula);
            } else {
                subcategory5.addChild(formula);
            }
        }
        formula.addLine("MUNvNDg=.png");
        Formula section44 = new Formula(R.string._677978836982866584737978327970327769677265787367657632697869827189);
        if (subcategory5 != null) {
            subcategory5.addChild(section44);
        } else {
            category.addChild(section44);
        }
        // section44 and section45 both hold images directly, and no entry is made until the next
        // subcategory.
        section44.addLine("MUNvNDk=.png");
        Formula section45 = new Formula(R.string._67797883698286658473797832797032697869827189);
        if (subcategory5 != null) {
            subcategory5.addChild(section45);
        } else {
            category.addChild(section45);
        }
        section45.addLine("MUNvNTA=.png");
        // This is the sixth and last subcategory of the first category. formula still refers to
        // the section43 entry.
        Formula subcategory6 = new Formula(R.string._54463277696772657873678332797032707685736883);
        category.addChild(subcategory6);
        Formula section47 = new Formula(R.string._68697883738489);
        if (subcategory6 != null) {
            subcategory6.addChild(section47);
        } else {
            category.addChild(section47);
        }
        // This reads the section43 entry across two direct-image sections and a subcategory
        // change.
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._109583210997115115321111023297321181111081171091013286);
        } else {
            formula = new Formula(R.string._109583210997115115321111023297321181111081171091013286);
            if (section47 != null) {
                section47.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjA=.png");
        Formula section48 = new Formula(R.string._8082698383858269);
        if (subcategory6 != null) {
            subcategory6.addChild(section48);
        } else {
            category.addChild(section48);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._7058321021111149910132971121121081051011003211111032971141019732111102);
        } else {
            formula = new Formula(R.string._7058321021111149910132971121121081051011003211111032971141019732111102);
            if (section48 != null) {
                section48.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjE=.png");
        Formula section49 = new Formula(R.string._80826983838582693279703276738185736883);
        if (subcategory6 != null) {
            subcategory6.addChild(section49);
        } else {
            category.addChild(section49);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._10058321151121019910510210599321031149711810511612132407847109179414432);
        } else {
            formula = new Formula(R.string._10058321151121019910510210599321031149711810511612132407847109179414432);
            if (section49 != null) {
                section49.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjI=.png");
        Formula section50 = new Formula(R.string._80658367657682178332808273786773807669);
        if (subcategory6 != null) {
            subcategory6.addChild(section50);
        } else {
            category.addChild(section50);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._11295115583211211410111511511711410132111110321161041013211511711410297);
        } else {
            formula = new Formula(R.string._11295115583211211410111511511711410132111110321161041013211511711410297);
            if (section50 != null) {
                section50.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjM=.png");
        Formula section51 = new Formula(R.string._6580807673676584737978);
        if (subcategory6 != null) {
            subcategory6.addChild(section51);
        } else {
            category.addChild(section51);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._65832144326583225832971141019732111102321151099710810832971101003210897);
        } else {
            formula = new Formula(R.string._65832144326583225832971141019732111102321151099710810832971101003210897);
            if (section51 != null) {
                section51.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjQ=.png");
        Formula section52 = new Formula(R.string._65826772737769686983821732808273786773807669);
        if (subcategory6 != null) {
            subcategory6.addChild(section52);
        } else {
            category.addChild(section52);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._1005832115112101991051021059932103114971181051161213211110232108105113);
        } else {
            formula = new Formula(R.string._1005832115112101991051021059932103114971181051161213211110232108105113);
            if (section52 != null) {
                section52.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        formula.addLine("MUNvNjU=.png");
        Formula section53 = new Formula(R.string._707679873282658469);
        if (subcategory6 != null) {
            subcategory6.addChild(section53);
        } else {
            category.addChild(section53);
        }
        if (formula != null && formula.getLines().isEmpty()) {
            formula.addStringId(R.string._65583299114111115115451151019911610511111097108329711410197324010917841);
        } else {
            formula = new Formula(R.string._65583299114111115115451151019911610511111097108329711410197324010917841);
            if (section53 != null) {
                section53.addChild(formula);
            } else {
                subcategory6.addChild(formula);
            }
        }
        // This is the last image of the first category. After this statement the variable formula
        // is not read or written again.
        formula.addLine("MUNvNjY=.png");
        // The second category starts a new running entry, formula2, so its checks never read
        // entries from the first category.
        Formula category2 = new Formula(R.string.title_formula_category_14);
        // This root is added to the list second, after the first category.
        list.add(category2);
        Formula subcategory7 = new Formula(R.string._4946326976696784827983846584736783);
        category2.addChild(subcategory7);
        Formula section56 = new Formula(R.string._6779857679776682178332766587);
        if (subcategory7 != null) {
            subcategory7.addChild(section56);
        } else {
            category2.addChild(section56);
        }
        // This entry is created outright because formula2 has no earlier entry. It is parented to
        // section56.
        Formula formula2 = new Formula(R.string._1135832115105122101321111023299104971141031011153240674144329495832114);
        if (section56 != null) {
            section56.addChild(formula2);
        } else {
            subcategory7.addChild(formula2);
        }
        // This is the first line on a formula2 entry. The next check in this category reads it.
        formula2.addLine("MkVsZWMwMQ==.png");
        Formula section58 = new Formula(R.string._697669678482736732707369766883);
        if (subcategory7 != null) {
            subcategory7.addChild(section58);
        } else {
            category2.addChild(section58);
        }
        // This is the first extend-or-create check of the second category, and it reads the
        // section56 entry.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._69583210110810199116114105993210210510110810032115116114101110103116104);
        } else {
            formula2 = new Formula(R.string._69583210110810199116114105993210210510110810032115116114101110103116104);
            if (section58 != null) {
                section58.addChild(formula2);
            } else {
                subcategory7.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMwMg==.png");
        Formula section59 = new Formula(R.string._8472693280827378677380766932797032838580698280798373847379783270798232);
        if (subcategory7 != null) {
            subcategory7.addChild(section59);
        } else {
            category2.addChild(section59);
        }
        // section59 receives an image directly before the check, and it can still receive an entry
        // below it.
        section59.addLine("MkVsZWMwMw==.png");
        // Because section59 already exists when this check runs, a newly created entry is parented
        // to it. section59 then ends up with both its own image line and an entry child.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._7311032999711510132111102325032101108101991161141059932102105101108100);
        } else {
            formula2 = new Formula(R.string._7311032999711510132111102325032101108101991161141059932102105101108100);
            if (section59 != null) {
                section59.addChild(formula2);
            } else {
                subcategory7.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMwNA==.png");
        Formula section60 = new Formula(R.string._87798275327970326976696784827367327079826769);
        if (subcategory7 != null) {
            subcategory7.addChild(section60);
        } else {
            category2.addChild(section60);
        }
        // section60 takes its image directly. It and the next two sections leave formula2 on the
        // section59 entry.
        section60.addLine("MkVsZWMwNQ==.png");
        Formula section61 = new Formula(R.string._6976696784827367328079846978847365763268737070698269786769);
        if (subcategory7 != null) {
            subcategory7.addChild(section61);
        } else {
            category2.addChild(section61);
        }
        section61.addLine("MkVsZWMwNg==.png");
        Formula section62 = new Formula(R.string._826976658473797832666984876969783269326578683285);
        if (subcategory7 != null) {
            subcategory7.addChild(section62);
        } else {
            category2.addChild(section62);
        }
        section62.addLine("MkVsZWMwNw==.png");
        Formula section63 = new Formula(R.string._6765806567738465786769);
        if (subcategory7 != null) {
            subcategory7.addChild(section63);
        } else {
            category2.addChild(section63);
        }
        // The section63 check reads the section59 entry, three direct-image sections back.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._6758329997112979910511697110991013240704144328158321161111169710832101);
        } else {
            formula2 = new Formula(R.string._6758329997112979910511697110991013240704144328158321161111169710832101);
            if (section63 != null) {
                section63.addChild(formula2);
            } else {
                subcategory7.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMwOA==.png");
        Formula section64 = new Formula(R.string._676580656773847982);
        if (subcategory7 != null) {
            subcategory7.addChild(section64);
        } else {
            category2.addChild(section64);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._655832971141019732111102321019799104321011081019911611411110010132112108);
        } else {
            formula2 = new Formula(R.string._655832971141019732111102321019799104321011081019911611411110010132112108);
            if (section64 != null) {
                section64.addChild(formula2);
            } else {
                subcategory7.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMwOQ==.png");
        Formula section65 = new Formula(R.string._67658065677384657867698332737832836982736983);
        if (subcategory7 != null) {
            subcategory7.addChild(section65);
        } else {
            category2.addChild(section65);
        }
        // section65, section66 and section67 each hold their images themselves.
        section65.addLine("MkVsZWMxMA==.png");
        Formula section66 = new Formula(R.string._676580656773846578676983327378328065826576766976);
        if (subcategory7 != null) {
            subcategory7.addChild(section66);
        } else {
            category2.addChild(section66);
        }
        section66.addLine("MkVsZWMxMQ==.png");
        Formula section67 = new Formula(R.string._697669678482736732707369766832697869827189);
        if (subcategory7 != null) {
            subcategory7.addChild(section67);
        } else {
            category2.addChild(section67);
        }
        section67.addLine("MkVsZWMxMg==.png");
        Formula section68 = new Formula(R.string._69786982718932797032676580656773847982);
        if (subcategory7 != null) {
            subcategory7.addChild(section68);
        } else {
            category2.addChild(section68);
        }
        // The section68 check reads the section64 entry.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._86616546100583211811110811710910132981011161191011011103211611911132101);
        } else {
            formula2 = new Formula(R.string._86616546100583211811110811710910132981011161191011011103211611911132101);
            if (section68 != null) {
                section68.addChild(formula2);
            } else {
                subcategory7.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMxMw==.png");
        // This is the second subcategory of category two. formula2 carries over from section68.
        Formula subcategory8 = new Formula(R.string._5046326873826967843267858282697884);
        category2.addChild(subcategory8);
        Formula section70 = new Formula(R.string._69766967848273673267858282697884);
        if (subcategory8 != null) {
            subcategory8.addChild(section70);
        } else {
            category2.addChild(section70);
        }
        // This reads the section68 entry from the previous subcategory.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._73583299117114114101110116324065414432113583299104971141031013240674144);
        } else {
            formula2 = new Formula(R.string._73583299117114114101110116324065414432113583299104971141031013240674144);
            if (section70 != null) {
                section70.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMyMA==.png");
        Formula section71 = new Formula(R.string._79727782178332766587);
        if (subcategory8 != null) {
            subcategory8.addChild(section71);
        } else {
            category2.addChild(section71);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._8558321011081019911611410599321121111161011101161059710832100105102102);
        } else {
            formula2 = new Formula(R.string._8558321011081019911611410599321121111161011101161059710832100105102102);
            if (section71 != null) {
                section71.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMyMg==.png");
        Formula section72 = new Formula(R.string._8779827532678269658469683266893265326785828269788432407479857669821783);
        if (subcategory8 != null) {
            subcategory8.addChild(section72);
        } else {
            category2.addChild(section72);
        }
        // section72 and section73 hold images directly.
        section72.addLine("MkVsZWMyMw==.png");
        Formula section73 = new Formula(R.string._69766967848273676576328079876982);
        if (subcategory8 != null) {
            subcategory8.addChild(section73);
        } else {
            category2.addChild(section73);
        }
        section73.addLine("MkVsZWMyNA==.png");
        Formula section74 = new Formula(R.string._82698373838465786769);
        if (subcategory8 != null) {
            subcategory8.addChild(section74);
        } else {
            category2.addChild(section74);
        }
        // The section74 check reads the section71 entry.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._961583211410111510511511610511810511612132111102321161041013210997116101);
        } else {
            formula2 = new Formula(R.string._961583211410111510511511610511810511612132111102321161041013210997116101);
            if (section74 != null) {
                section74.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMyNQ==.png");
        Formula section75 = new Formula(R.string._836982736983326773826785738483);
        if (subcategory8 != null) {
            subcategory8.addChild(section75);
        } else {
            category2.addChild(section75);
        }
        // Four sections in a row, section75 to section78, hold images directly.
        section75.addLine("MkVsZWMyNg==.png");
        Formula section76 = new Formula(R.string._8065826576766976326773826785738483);
        if (subcategory8 != null) {
            subcategory8.addChild(section76);
        } else {
            category2.addChild(section76);
        }
        section76.addLine("MkVsZWMyNw==.png");
        Formula section77 = new Formula(R.string._8779827532798232726965843269786982718932808279688567696832668932653282);
        if (subcategory8 != null) {
            subcategory8.addChild(section77);
        } else {
            category2.addChild(section77);
        }
        section77.addLine("MkVsZWMyOA==.png");
        Formula section78 = new Formula(R.string._80798769823267797883857780847379783279703265328269837383847982);
        if (subcategory8 != null) {
            subcategory8.addChild(section78);
        } else {
            category2.addChild(section78);
        }
        section78.addLine("MkVsZWMyOQ==.png");
        Formula section79 = new Formula(R.string._6976696784827977798473866932707982676932797032657832697669678482736765);
        if (subcategory8 != null) {
            subcategory8.addChild(section79);
        } else {
            category2.addChild(section79);
        }
        // The section79 check reads the section74 entry, four direct-image sections back.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._87583211911111410732111102321021111149910132407441443211358329910497114);
        } else {
            formula2 = new Formula(R.string._87583211911111410732111102321021111149910132407441443211358329910497114);
            if (section79 != null) {
                section79.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMzMA==.png");
        Formula section80 = new Formula(R.string._7169786982658479828332737832836982736983);
        if (subcategory8 != null) {
            subcategory8.addChild(section80);
        } else {
            category2.addChild(section80);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._1145832105110116101114110971083211410111510511511697110991013211110232);
        } else {
            formula2 = new Formula(R.string._1145832105110116101114110971083211410111510511511697110991013211110232);
            if (section80 != null) {
                section80.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMzMQ==.png");
        Formula section81 = new Formula(R.string._71697869826584798283327378328065826576766976);
        if (subcategory8 != null) {
            subcategory8.addChild(section81);
        } else {
            category2.addChild(section81);
        }
        // section81 and section82 hold images directly before section83 takes an entry.
        section81.addLine("MkVsZWMzMg==.png");
        Formula section82 = new Formula(R.string._7169786982658479828332737832836982736983458065826576766976);
        if (subcategory8 != null) {
            subcategory8.addChild(section82);
        } else {
            category2.addChild(section82);
        }
        section82.addLine("MkVsZWMzMw==.png");
        Formula section83 = new Formula(R.string._877982753265786832807987698232797032716978698265847982);
        if (subcategory8 != null) {
            subcategory8.addChild(section83);
        } else {
            category2.addChild(section83);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._725832691021021059910510111099121321111023210310111010111497116111114);
        } else {
            formula2 = new Formula(R.string._725832691021021059910510111099121321111023210310111010111497116111114);
            if (section83 != null) {
                section83.addChild(formula2);
            } else {
                subcategory8.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWMzNA==.png");
        // This is the third subcategory. formula2 still refers to the section83 entry.
        Formula subcategory9 = new Formula(R.string._514632776571786984738377);
        category2.addChild(subcategory9);
        Formula section85 = new Formula(R.string._7765717869847367327076858832847282798571723284726932798069783283858270);
        if (subcategory9 != null) {
            subcategory9.addChild(section85);
        } else {
            category2.addChild(section85);
        }
        // This reads the section83 entry from subcategory8.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._6658321099710311010511611710010132111102321161041013210997103110101116);
        } else {
            formula2 = new Formula(R.string._6658321099710311010511611710010132111102321161041013210997103110101116);
            if (section85 != null) {
                section85.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0MA==.png");
        Formula section86 = new Formula(R.string._776571786984736732707982676983327978327779867378713267726582716983);
        if (subcategory9 != null) {
            subcategory9.addChild(section86);
        } else {
            category2.addChild(section86);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._11858321181011081119910511612132111102321161041013299104971141031013240);
        } else {
            formula2 = new Formula(R.string._11858321181011081119910511612132111102321161041013299104971141031013240);
            if (section86 != null) {
                section86.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0MQ==.png");
        Formula section87 = new Formula(R.string._7079826769327978326532678582826978844567658282897378713287738269);
        if (subcategory9 != null) {
            subcategory9.addChild(section87);
        } else {
            category2.addChild(section87);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._73583299117114114101110116324065414432108583210810111010311610432111102);
        } else {
            formula2 = new Formula(R.string._73583299117114114101110116324065414432108583210810111010311610432111102);
            if (section87 != null) {
                section87.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0Mg==.png");
        Formula section88 = new Formula(R.string._7079826769326669848769697832503280658265767669763267858282697884456765);
        if (subcategory9 != null) {
            subcategory9.addChild(section88);
        } else {
            category2.addChild(section88);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._1145832100105115116971109910132981011161191011011103211611911132119105);
        } else {
            formula2 = new Formula(R.string._1145832100105115116971109910132981011161191011011103211611911132119105);
            if (section88 != null) {
                section88.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0Mw==.png");
        Formula section89 = new Formula(R.string._7765717869847367327073697668327970326532767978713267858282697884456772);
        if (subcategory9 != null) {
            subcategory9.addChild(section89);
        } else {
            category2.addChild(section89);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._1145832112101114112101110100105991171089711432100105115116971109910132);
        } else {
            formula2 = new Formula(R.string._1145832112101114112101110100105991171089711432100105115116971109910132);
            if (section89 != null) {
                section89.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0NA==.png");
        Formula section90 = new Formula(R.string._776571786984736732707369766832797032653276797980);
        if (subcategory9 != null) {
            subcategory9.addChild(section90);
        } else {
            category2.addChild(section90);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._11058321101171099810111432111102321161171141101153211210111432117110105);
        } else {
            formula2 = new Formula(R.string._11058321101171099810111432111102321161171141101153211210111432117110105);
            if (section90 != null) {
                section90.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0NQ==.png");
        Formula section91 = new Formula(R.string._7378688567696832697669678482797779847386693270798267693245327065826568);
        if (subcategory9 != null) {
            subcategory9.addChild(section91);
        } else {
            category2.addChild(section91);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._7858321101171099810111411532111102321161171141101153211210111432108111);
        } else {
            formula2 = new Formula(R.string._7858321101171099810111411532111102321161171141101153211210111432108111);
            if (section91 != null) {
                section91.addChild(formula2);
            } else {
                subcategory9.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM0Ng==.png");
        Formula section92 = new Formula(R.string._73786885678465786769);
        if (subcategory9 != null) {
            subcategory9.addChild(section92);
        } else {
            category2.addChild(section92);
        }
        // From section92 to section95, every section holds its image directly.
        section92.addLine("MkVsZWM0Nw==.png");
        Formula section93 = new Formula(R.string._697669678482736732697869827189);
        if (subcategory9 != null) {
            subcategory9.addChild(section93);
        } else {
            category2.addChild(section93);
        }
        section93.addLine("MkVsZWM0OA==.png");
        Formula section94 = new Formula(R.string._776571786984736732697869827189);
        if (subcategory9 != null) {
            subcategory9.addChild(section94);
        } else {
            category2.addChild(section94);
        }
        section94.addLine("MkVsZWM0OQ==.png");
        Formula section95 = new Formula(R.string._697669678482736745776571786984736732697869827189);
        if (subcategory9 != null) {
            subcategory9.addChild(section95);
        } else {
            category2.addChild(section95);
        }
        section95.addLine("MkVsZWM1MA==.png");
        // This is the fourth subcategory. formula2 still holds the section91 entry, since the four
        // sections before added no entries.
        Formula subcategory10 = new Formula(R.string._52463265768469827865847378713267858282697884);
        category2.addChild(subcategory10);
        Formula section97 = new Formula(R.string._66658373673280658265776984698283);
        if (subcategory10 != null) {
            subcategory10.addChild(section97);
        } else {
            category2.addChild(section97);
        }
        // The check for section97 reads the section91 entry across a subcategory change.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._1055832105110115116971101169711010111111711532991171141141011101163240);
        } else {
            formula2 = new Formula(R.string._1055832105110115116971101169711010111111711532991171141141011101163240);
            if (section97 != null) {
                section97.addChild(formula2);
            } else {
                subcategory10.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM2MA==.png");
        Formula section98 = new Formula(R.string._6970706967847386693267858282697884326578683286797684657169);
        if (subcategory10 != null) {
            subcategory10.addChild(section98);
        } else {
            category2.addChild(section98);
        }
        // section98 and section99 hold images directly.
        section98.addLine("MkVsZWM2MQ==.png");
        Formula section99 = new Formula(R.string._7972778217833276658732797032656732678582826978843267797884657378737871);
        if (subcategory10 != null) {
            subcategory10.addChild(section99);
        } else {
            category2.addChild(section99);
        }
        section99.addLine("MkVsZWM2Mg==.png");
        Formula section100 = new Formula(R.string._6779788465737873787132797876893273786885678479823276);
        if (subcategory10 != null) {
            subcategory10.addChild(section100);
        } else {
            category2.addChild(section100);
        }
        // The section100 check reads the section97 entry.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._9095765832105110100117991161051181013211410197991169711099101);
        } else {
            formula2 = new Formula(R.string._9095765832105110100117991161051181013211410197991169711099101);
            if (section100 != null) {
                section100.addChild(formula2);
            } else {
                subcategory10.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM2Mw==.png");
        Formula section101 = new Formula(R.string._677978846573787378713279787689326765806567738479823267);
        if (subcategory10 != null) {
            subcategory10.addChild(section101);
        } else {
            category2.addChild(section101);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._9095675832999711297991051161051181013211410197991169711099101);
        } else {
            formula2 = new Formula(R.string._9095675832999711297991051161051181013211410197991169711099101);
            if (section101 != null) {
                section101.addChild(formula2);
            } else {
                subcategory10.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM2NA==.png");
        Formula section102 = new Formula(R.string._677978846573787378713282443276326578683267327378326532836982736983);
        if (subcategory10 != null) {
            subcategory10.addChild(section102);
        } else {
            category2.addChild(section102);
        }
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._9058321051091121011009711099101);
        } else {
            formula2 = new Formula(R.string._9058321051091121011009711099101);
            if (section102 != null) {
                section102.addChild(formula2);
            } else {
                subcategory10.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM2NQ==.png");
        Formula section103 = new Formula(R.string._8072658369326578717669);
        if (subcategory10 != null) {
            subcategory10.addChild(section103);
        } else {
            category2.addChild(section103);
        }
        // section103 to section106 hold images directly.
        section103.addLine("MkVsZWM2Ng==.png");
        Formula section104 = new Formula(R.string._807987698232706567847982);
        if (subcategory10 != null) {
            subcategory10.addChild(section104);
        } else {
            category2.addChild(section104);
        }
        section104.addLine("MkVsZWM2Nw==.png");
        Formula section105 = new Formula(R.string._82696576328079876982);
        if (subcategory10 != null) {
            subcategory10.addChild(section105);
        } else {
            category2.addChild(section105);
        }
        section105.addLine("MkVsZWM2OA==.png");
        Formula section106 = new Formula(R.string._6976696784827367657632826983797865786769);
        if (subcategory10 != null) {
            subcategory10.addChild(section106);
        } else {
            category2.addChild(section106);
        }
        section106.addLine("MkVsZWM2OQ==.png");
        Formula section107 = new Formula(R.string._67726578717378713286797684657169328773847232848265788370798277698283);
        if (subcategory10 != null) {
            subcategory10.addChild(section107);
        } else {
            category2.addChild(section107);
        }
        // The section107 check reads the section102 entry. Its image is the last one of the second
        // category.
        if (formula2 != null && formula2.getLines().isEmpty()) {
            formula2.addStringId(R.string._7883214432788322583211011710998101114321111023211611711411011532105110);
        } else {
            formula2 = new Formula(R.string._7883214432788322583211011710998101114321111023211611711411011532105110);
            if (section107 != null) {
                section107.addChild(formula2);
            } else {
                subcategory10.addChild(formula2);
            }
        }
        formula2.addLine("MkVsZWM3MA==.png");
        // The third category starts a new running entry, formula3.
        Formula category3 = new Formula(R.string.title_formula_category_15);
        list.add(category3);
        Formula subcategory11 = new Formula(R.string._4946327165833276658783);
        category3.addChild(subcategory11);
        Formula section110 = new Formula(R.string._756976867378328469778069826584858269);
        if (subcategory11 != null) {
            subcategory11.addChild(section110);
        } else {
            category3.addChild(section110);
        }
        // This is the first entry of category three, parented to section110.
        Formula formula3 = new Formula(R.string._8458321161011091121011149711611711410132105110327510110811810511032115);
        if (section110 != null) {
            section110.addChild(formula3);
        } else {
            subcategory11.addChild(formula3);
        }
        formula3.addLine("M05oaWV0MDE=.png");
        Formula section112 = new Formula(R.string._6981856584737978327970328384658469);
        if (subcategory11 != null) {
            subcategory11.addChild(section112);
        } else {
            category3.addChild(section112);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._1125832112114101115115117114101324080443280971159997108414432865832118);
        } else {
            formula3 = new Formula(R.string._1125832112114101115115117114101324080443280971159997108414432865832118);
            if (section112 != null) {
                section112.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDI=.png");
        Formula section113 = new Formula(R.string._73686965763271658332766587);
        if (subcategory11 != null) {
            subcategory11.addChild(section113);
        } else {
            category3.addChild(section113);
        }
        // section113 holds its image directly.
        section113.addLine("M05oaWV0MDM=.png");
        Formula section114 = new Formula(R.string._66798976698217833276658732707982328082698383858269);
        if (subcategory11 != null) {
            subcategory11.addChild(section114);
        } else {
            category3.addChild(section114);
        }
        // The section114 check reads the section112 entry.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._73102321161041013211610110911210111497116117114101321111023211610410132);
        } else {
            formula3 = new Formula(R.string._73102321161041013211610110911210111497116117114101321111023211610410132);
            if (section114 != null) {
                section114.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDQ=.png");
        Formula section115 = new Formula(R.string._7165894576858383656739833276658732797032808269838385826945846977806982);
        if (subcategory11 != null) {
            subcategory11.addChild(section115);
        } else {
            category3.addChild(section115);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._7310232116104101321181111081171091013211111032973210397115321051153299);
        } else {
            formula3 = new Formula(R.string._7310232116104101321181111081171091013211111032973210397115321051153299);
            if (section115 != null) {
                section115.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDU=.png");
        // This is the second of three checks under section115.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._1125832112114101115115117114101321111023210397115329711632116101109112);
        } else {
            formula3 = new Formula(R.string._1125832112114101115115117114101321111023210397115329711632116101109112);
            if (section115 != null) {
                section115.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDY=.png");
        // This is the third section115 check. New entries keep falling to section115, since no
        // other section has been made.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._6912097109112108101321191041011103211661483275101108118105110);
        } else {
            formula3 = new Formula(R.string._6912097109112108101321191041011103211661483275101108118105110);
            if (section115 != null) {
                section115.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDc=.png");
        Formula section116 = new Formula(R.string._677265827669833983327665873279703286797685776983);
        if (subcategory11 != null) {
            subcategory11.addChild(section116);
        } else {
            category3.addChild(section116);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._731023211610410132112114101115115117114101321111103297321039711532105115);
        } else {
            formula3 = new Formula(R.string._731023211610410132112114101115115117114101321111103297321039711532105115);
            if (section116 != null) {
                section116.addChild(formula3);
            } else {
                subcategory11.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MDg=.png");
        // This is the second subcategory of category three. formula3 carries the section116 entry.
        Formula subcategory12 = new Formula(R.string._5046326772657871698332797032838465846932657868328372658069);
        category3.addChild(subcategory12);
        Formula section118 = new Formula(R.string._72696584);
        if (subcategory12 != null) {
            subcategory12.addChild(section118);
        } else {
            category3.addChild(section118);
        }
        // This reads the section116 entry across the subcategory change.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._8195101583272101971163210110910511611610110044328195114583210410197116);
        } else {
            formula3 = new Formula(R.string._8195101583272101971163210110910511611610110044328195114583210410197116);
            if (section118 != null) {
                section118.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTA=.png");
        // This is the second check under section118.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._8410410132115112101991051021059932104101971161153211110232115111109101);
        } else {
            formula3 = new Formula(R.string._8410410132115112101991051021059932104101971161153211110232115111109101);
            if (section118 != null) {
                section118.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        // This is another image name in a different form, used as given.
        formula3.addLine("M05oaWV0MTFlbg==.png");
        Formula section119 = new Formula(R.string._7085837379783240708269699073787132798232837976736873707367658473797841);
        if (subcategory12 != null) {
            subcategory12.addChild(section119);
        } else {
            category3.addChild(section119);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._815832113117971101161051161213211110232104101971163240744144329555832104);
        } else {
            formula3 = new Formula(R.string._815832113117971101161051161213211110232104101971163240744144329555832104);
            if (section119 != null) {
                section119.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTI=.png");
        // This is the second check under section119.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._7210197116321111023210211711510511111032111102321151111091013210997116);
        } else {
            formula3 = new Formula(R.string._7210197116321111023210211711510511111032111102321151111091013210997116);
            if (section119 != null) {
                section119.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTNlbg==.png");
        Formula section120 = new Formula(R.string._866580798273906584737978);
        if (subcategory12 != null) {
            subcategory12.addChild(section120);
        } else {
            category3.addChild(section120);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._7658321041019711632111102321189711211111410512297116105111110);
        } else {
            formula3 = new Formula(R.string._7658321041019711632111102321189711211111410512297116105111110);
            if (section120 != null) {
                section120.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTQ=.png");
        // This is the second check under section120.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._7210197116321111023211897112111114105122971161051111103211110232115111);
        } else {
            formula3 = new Formula(R.string._7210197116321111023211897112111114105122971161051111103211110232115111);
            if (section120 != null) {
                section120.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTVlbg==.png");
        Formula section121 = new Formula(R.string._76737869658232698880657883737978);
        if (subcategory12 != null) {
            subcategory12.addChild(section121);
        } else {
            category3.addChild(section121);
        }
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._10895111583211111410510310511097108321081011101031161043240109414432945);
        } else {
            formula3 = new Formula(R.string._10895111583211111410510310511097108321081011101031161043240109414432945);
            if (section121 != null) {
                section121.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTY=.png");
        Formula section122 = new Formula(R.string._86797685776932698880657883737978);
        if (subcategory12 != null) {
            subcategory12.addChild(section122);
        } else {
            category3.addChild(section122);
        }
        // section122 and section123 hold images directly.
        section122.addLine("M05oaWV0MTc=.png");
        Formula section123 = new Formula(R.string._6582696532698880657883737978);
        if (subcategory12 != null) {
            subcategory12.addChild(section123);
        } else {
            category3.addChild(section123);
        }
        section123.addLine("M05oaWV0MTg=.png");
        Formula section124 = new Formula(R.string._6772657871693279703268697883738489324086797685776984827367327765838332);
        if (subcategory12 != null) {
            subcategory12.addChild(section124);
        } else {
            category3.addChild(section124);
        }
        // The section124 check reads the section121 entry.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._689511158321111141051031051109710832100101110115105116121324010710347109);
        } else {
            formula3 = new Formula(R.string._689511158321111141051031051109710832100101110115105116121324010710347109);
            if (section124 != null) {
                section124.addChild(formula3);
            } else {
                subcategory12.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MTk=.png");
        Formula section125 = new Formula(R.string._6772657871693279703268736577698469823279703284726932678279838332836967);
        if (subcategory12 != null) {
            subcategory12.addChild(section125);
        } else {
            category3.addChild(section125);
        }
        // section125 holds its image directly.
        section125.addLine("M05oaWV0MjA=.png");
        // This is the third subcategory. formula3 still refers to the section124 entry.
        Formula subcategory13 = new Formula(R.string._5146328472698277796889786577736783);
        category3.addChild(subcategory13);
        Formula section127 = new Formula(R.string._84726932707382838432766587327970328472698277796889786577736783);
        if (subcategory13 != null) {
            subcategory13.addChild(section127);
        } else {
            category3.addChild(section127);
        }
        // This reads the section124 entry across section125 and the subcategory change.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._8710855832991049711010310132105110321051101161011141109710832101110101);
        } else {
            formula3 = new Formula(R.string._8710855832991049711010310132105110321051101161011141109710832101110101);
            if (section127 != null) {
                section127.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MjE=.png");
        Formula section128 = new Formula(R.string._6580807673676584737978327970327073828384327665873284793273686965763271);
        if (subcategory13 != null) {
            subcategory13.addChild(section128);
        } else {
            category3.addChild(section128);
        }
        // section128 takes three entries, and each of its checks is followed by its own image.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._45328611110811710910132105115329911111011511697110116);
        } else {
            formula3 = new Formula(R.string._45328611110811710910132105115329911111011511697110116);
            if (section128 != null) {
                section128.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MjI=.png");
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._45328011410111511511711410132105115329911111011511697110116443287395832);
        } else {
            formula3 = new Formula(R.string._45328011410111511511711410132105115329911111011511697110116443287395832);
            if (section128 != null) {
                section128.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MjM=.png");
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._4532841011091121011149711611711410132105115329911111011511697110116);
        } else {
            formula3 = new Formula(R.string._4532841011091121011149711611711410132105115329911111011511697110116);
            if (section128 != null) {
                section128.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        formula3.addLine("M05oaWV0MjQ=.png");
        Formula section129 = new Formula(R.string._8472693283696779786832766587327970328472698277796889786577736783);
        if (subcategory13 != null) {
            subcategory13.addChild(section129);
        } else {
            category3.addChild(section129);
        }
        // This starts two back-to-back checks under section129 with no addLine between them. If
        // the section128 entry holds lines, a new entry A is made under section129.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._45328410410132101102102105991051011109912132111102329732991219910810599);
        } else {
            formula3 = new Formula(R.string._45328410410132101102102105991051011109912132111102329732991219910810599);
            if (section129 != null) {
                section129.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        // This reads entry A, which has just been built, not an entry that already has an image.
        // If a new Formula starts with no lines, this branch adds the second title to A instead of
        // making another node, so A carries two titles.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._878242583211911111410732999711411410510110032111117116321121011143299121);
        } else {
            formula3 = new Formula(R.string._878242583211911111410732999711411410510110032111117116321121011143299121);
            if (section129 != null) {
                section129.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        // The image goes to whichever entry formula3 holds after the two checks, which is entry A
        // in the case traced above.
        formula3.addLine("M05oaWV0MjU=.png");
        // This starts the second pair of checks under section129, again with no image between
        // them. It reads A after A has received an image.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._4532779712010510911710932116104101114109971083210110210210599105101110);
        } else {
            formula3 = new Formula(R.string._4532779712010510911710932116104101114109971083210110210210599105101110);
            if (section129 != null) {
                section129.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        // This mirrors the earlier pair. If the entry created just above starts with no lines,
        // this title is added to it, and section129 ends with two entries carrying two titles
        // each. Otherwise each of the four checks creates its own entry.
        if (formula3 != null && formula3.getLines().isEmpty()) {
            formula3.addStringId(R.string._8483214432848322583210410510310410111432971101003210811111910111432116);
        } else {
            formula3 = new Formula(R.string._8483214432848322583210410510310410111432971101003210811111910111432116);
            if (section129 != null) {
                section129.addChild(formula3);
            } else {
                subcategory13.addChild(formula3);
            }
        }
        // This is the last image of category three.
        formula3.addLine("M05oaWV0MjY=.png");
        // The fourth category starts formula4.
        Formula category4 = new Formula(R.string.title_formula_category_16);
        list.add(category4);
        Formula subcategory14 = new Formula(R.string._49463283737780766932726582777978736732777984737978);
        category4.addChild(subcategory14);
        Formula section132 = new Formula(R.string._838082737871);
        if (subcategory14 != null) {
            subcategory14.addChild(section132);
        } else {
            category4.addChild(section132);
        }
        // This is the first entry of category four, under section132.
        Formula formula4 = new Formula(R.string._10758321151121141051101033299111110115116971101163240784710941443211558);
        if (section132 != null) {
            section132.addChild(formula4);
        } else {
            subcategory14.addChild(formula4);
        }
        formula4.addLine("NERhb2RvbmcwMQ==.png");
        Formula section134 = new Formula(R.string._8380827378718332737832836982736983);
        if (subcategory14 != null) {
            subcategory14.addChild(section134);
        } else {
            category4.addChild(section134);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._1075832115112114105110103329911111011511697110116321111023211610410132);
        } else {
            formula4 = new Formula(R.string._1075832115112114105110103329911111011511697110116321111023211610410132);
            if (section134 != null) {
                section134.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwMg==.png");
        Formula section135 = new Formula(R.string._83808273787183327378328065826576766976);
        if (subcategory14 != null) {
            subcategory14.addChild(section135);
        } else {
            category4.addChild(section135);
        }
        // section135 holds its image directly.
        section135.addLine("NERhb2RvbmcwMw==.png");
        Formula section136 = new Formula(R.string._837377807669328069786885768577);
        if (subcategory14 != null) {
            subcategory14.addChild(section136);
        } else {
            category4.addChild(section136);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._9695832971101031171089711432118101108111991051161213240114971004711541);
        } else {
            formula4 = new Formula(R.string._9695832971101031171089711432118101108111991051161213240114971004711541);
            if (section136 != null) {
                section136.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwNA==.png");
        Formula section137 = new Formula(R.string._77798473797832698185658473797883);
        if (subcategory14 != null) {
            subcategory14.addChild(section137);
        } else {
            category4.addChild(section137);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._1155832100105115112108979910110910111011644329455832971101031081014432);
        } else {
            formula4 = new Formula(R.string._1155832100105115112108979910110910111011644329455832971101031081014432);
            if (section137 != null) {
                section137.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwNQ==.png");
        Formula section138 = new Formula(R.string._697869827189);
        if (subcategory14 != null) {
            subcategory14.addChild(section138);
        } else {
            category4.addChild(section138);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._6995112583211211111610111011610597108321011101011141031214432699510758);
        } else {
            formula4 = new Formula(R.string._6995112583211211111610111011610597108321011101011141031214432699510758);
            if (section138 != null) {
                section138.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwNg==.png");
        // section139 and section140 are built from the same title resource. The result is two
        // sibling sections with the same title, each with its own entry.
        Formula section139 = new Formula(R.string._6772657871693279703280698273796832707976767987737871328472693267726578);
        if (subcategory14 != null) {
            subcategory14.addChild(section139);
        } else {
            category4.addChild(section139);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._9455832991111011021021059910510111011632111102321081051101019711432101);
        } else {
            formula4 = new Formula(R.string._9455832991111011021021059910510111011632111102321081051101019711432101);
            if (section139 != null) {
                section139.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwNw==.png");
        // This is the second section with that same title. The check below parents any new entry
        // to this node, not to section139.
        Formula section140 = new Formula(R.string._6772657871693279703280698273796832707976767987737871328472693267726578);
        if (subcategory14 != null) {
            subcategory14.addChild(section140);
        } else {
            category4.addChild(section140);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._10458321041011051031041163211110232112101110100117108117109443282583269);
        } else {
            formula4 = new Formula(R.string._10458321041011051031041163211110232112101110100117108117109443282583269);
            if (section140 != null) {
                section140.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwOA==.png");
        Formula section141 = new Formula(R.string._8069786885768577);
        if (subcategory14 != null) {
            subcategory14.addChild(section141);
        } else {
            category4.addChild(section141);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            // This title resource also titles the section30 entry of category one. A separate node
            // is built or extended here.
            formula4.addStringId(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
        } else {
            formula4 = new Formula(R.string._7358321091111091011101163211110232105110101114116105974432969583297110);
            if (section141 != null) {
                section141.addChild(formula4);
            } else {
                subcategory14.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcwOQ==.png");
        // This is the second subcategory of category four. formula4 carries the section141 entry.
        Formula subcategory15 = new Formula(R.string._504632806982737968736732777984737978);
        category4.addChild(subcategory15);
        Formula section143 = new Formula(R.string._87658669766978718472);
        if (subcategory15 != null) {
            subcategory15.addChild(section143);
        } else {
            category4.addChild(section143);
        }
        // section143 and section144 hold images directly.
        section143.addLine("NERhb2RvbmcxMA==.png");
        Formula section144 = new Formula(R.string._70857867847379783279703287658669326584328379776932807973788483);
        if (subcategory15 != null) {
            subcategory15.addChild(section144);
        } else {
            category4.addChild(section144);
        }
        section144.addLine("NERhb2RvbmcxMQ==.png");
        Formula section145 = new Formula(R.string._8765866932737884698270698269786769);
        if (subcategory15 != null) {
            subcategory15.addChild(section145);
        } else {
            category4.addChild(section145);
        }
        // The section145 check reads the section141 entry.
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._8383214432838322583250321151111171149910111532111102321199711810132104);
        } else {
            formula4 = new Formula(R.string._8383214432838322583250321151111171149910111532111102321199711810132104);
            if (section145 != null) {
                section145.addChild(formula4);
            } else {
                subcategory15.addChild(formula4);
            }
        }
        // This image name is in a different form and is used as given.
        formula4.addLine("NERhb2RvbmcxMmVu.png");
        // This is the third subcategory. formula4 carries the section145 entry.
        Formula subcategory16 = new Formula(R.string._5146328379857868328765866983);
        category4.addChild(subcategory16);
        Formula section147 = new Formula(R.string._8379857868328380696968);
        if (subcategory16 != null) {
            subcategory16.addChild(section147);
        } else {
            category4.addChild(section147);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._118324010947115415832115111117110100321151121011011003210511032101110118);
        } else {
            formula4 = new Formula(R.string._118324010947115415832115111117110100321151121011011003210511032101110118);
            if (section147 != null) {
                section147.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcxMw==.png");
        Formula section148 = new Formula(R.string._837985786832737884697883738489);
        if (subcategory16 != null) {
            subcategory16.addChild(section148);
        } else {
            category4.addChild(section148);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._69583211511111711010032101110101114103121324074414432805832115111117110);
        } else {
            formula4 = new Formula(R.string._69583211511111711010032101110101114103121324074414432805832115111117110);
            if (section148 != null) {
                section148.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcxNA==.png");
        Formula section149 = new Formula(R.string._837985786832737884697883738489327669866976);
        if (subcategory16 != null) {
            subcategory16.addChild(section149);
        } else {
            category4.addChild(section149);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._739511158321161041013211511697110100971141003211410110210111410111099101);
        } else {
            formula4 = new Formula(R.string._739511158321161041013211511697110100971141003211410110210111410111099101);
            if (section149 != null) {
                section149.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcxNQ==.png");
        Formula section150 = new Formula(R.string._847269326879808076698232697070696784);
        if (subcategory16 != null) {
            subcategory16.addChild(section150);
        } else {
            category4.addChild(section150);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._1189579583211610410132114101108971161051181013211511210110110032111102);
        } else {
            formula4 = new Formula(R.string._1189579583211610410132114101108971161051181013211511210110110032111102);
            if (section150 != null) {
                section150.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcxNg==.png");
        Formula section151 = new Formula(R.string._8379857868328380696968327378327165836983);
        if (subcategory16 != null) {
            subcategory16.addChild(section151);
        } else {
            category4.addChild(section151);
        }
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._11858321151121011011003211110232115111117110100324010947115414432825832);
        } else {
            formula4 = new Formula(R.string._11858321151121011011003211110232115111117110100324010947115414432825832);
            if (section151 != null) {
                section151.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        formula4.addLine("NERhb2RvbmcxNw==.png");
        // This is the second check under section151.
        if (formula4 != null && formula4.getLines().isEmpty()) {
            formula4.addStringId(R.string._6912097109112108101321051103297105114);
        } else {
            formula4 = new Formula(R.string._6912097109112108101321051103297105114);
            if (section151 != null) {
                section151.addChild(formula4);
            } else {
                subcategory16.addChild(formula4);
            }
        }
        // This is the last image of category four.
        formula4.addLine("NERhb2RvbmcxOA==.png");
        // The fifth category starts formula5.
        Formula category5 = new Formula(R.string.title_formula_category_17);
        list.add(category5);
        Formula subcategory17 = new Formula(R.string._49463271697977698482736732798084736783);
        category5.addChild(subcategory17);
        Formula section154 = new Formula(R.string._766587833279703282697076696784737978);
        if (subcategory17 != null) {
            subcategory17.addChild(section154);
        } else {
            category5.addChild(section154);
        }
        // This is the first entry of category five, under section154.
        Formula formula5 = new Formula(R.string._8373583210511099105100101110116321149712144327382583211410110210810199);
        if (section154 != null) {
            section154.addChild(formula5);
        } else {
            subcategory17.addChild(formula5);
        }
        formula5.addLine("NVF1YW5nMDE=.png");
        Formula section156 = new Formula(R.string._82697082656784738669327378686988);
        if (subcategory17 != null) {
            subcategory17.addChild(section156);
        } else {
            category5.addChild(section156);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
        } else {
            formula5 = new Formula(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
            if (section156 != null) {
                section156.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDI=.png");
        Formula section157 = new Formula(R.string._7665873279703282697082656784737978);
        if (subcategory17 != null) {
            subcategory17.addChild(section157);
        } else {
            category5.addChild(section157);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._110832158321141011021149799116105118101321051101001011203211110232116104);
        } else {
            formula5 = new Formula(R.string._110832158321141011021149799116105118101321051101001011203211110232116104);
            if (section157 != null) {
                section157.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDM=.png");
        // This is the second check under section157.
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._7310232109101100105117109324932105115321189799117117109);
        } else {
            formula5 = new Formula(R.string._7310232109101100105117109324932105115321189799117117109);
            if (section157 != null) {
                section157.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDQ=.png");
        Formula section158 = new Formula(R.string._847984657632826970766967847379783280726978797769787978);
        if (subcategory17 != null) {
            subcategory17.addChild(section158);
        } else {
            category5.addChild(section158);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._841041011141013210511532110111321141011021149799116101100321149712132105);
        } else {
            formula5 = new Formula(R.string._841041011141013210511532110111321141011021149799116101100321149712132105);
            if (section158 != null) {
                section158.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDU=.png");
        Formula section159 = new Formula(R.string._8082738377);
        if (subcategory17 != null) {
            subcategory17.addChild(section159);
        } else {
            category5.addChild(section159);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._65583297112101120329711010310810144326858321001011181059711610511111032);
        } else {
            formula5 = new Formula(R.string._65583297112101120329711010310810144326858321001011181059711610511111032);
            if (section159 != null) {
                section159.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDY=.png");
        // This is the second of three checks under section159.
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._453267111110100105116105111110321161113210497118101321141011021149799116);
        } else {
            formula5 = new Formula(R.string._453267111110100105116105111110321161113210497118101321141011021149799116);
            if (section159 != null) {
                section159.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDc=.png");
        // This is the third section159 check.
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._45328710410111032971101031081013211110232105110991051001011109910132105);
        } else {
            formula5 = new Formula(R.string._45328710410111032971101031081013211110232105110991051001011109910132105);
            if (section159 != null) {
                section159.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMDg=.png");
        Formula section160 = new Formula(R.string._847273783276697883);
        if (subcategory17 != null) {
            subcategory17.addChild(section160);
        } else {
            category5.addChild(section160);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._1025832102111999710832108101110103116104324099111110118101114103105110);
        } else {
            formula5 = new Formula(R.string._1025832102111999710832108101110103116104324099111110118101114103105110);
            if (section160 != null) {
                section160.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMTA=.png");
        Formula section161 = new Formula(R.string._7765717873707367658473797832706567847982);
        if (subcategory17 != null) {
            subcategory17.addChild(section161);
        } else {
            category5.addChild(section161);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._10495735832105109971031013210410110510310411644321049579583211198106101);
        } else {
            formula5 = new Formula(R.string._10495735832105109971031013210410110510310411644321049579583211198106101);
            if (section161 != null) {
                section161.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMTE=.png");
        Formula section162 = new Formula(R.string._8079876982327970328472693276697883);
        if (subcategory17 != null) {
            subcategory17.addChild(section162);
        } else {
            category5.addChild(section162);
        }
        // This uses the same title resource as the section156 entry, and each use creates or
        // extends its own node.
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
        } else {
            formula5 = new Formula(R.string._11058321141011021149799116105118101321051101001011203211110232116104101);
            if (section162 != null) {
                section162.addChild(formula5);
            } else {
                subcategory17.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMTI=.png");
        // This is the second subcategory of category five. formula5 carries the section162 entry.
        Formula subcategory18 = new Formula(R.string._50463281856578848577327970327673717284);
        category5.addChild(subcategory18);
        Formula section164 = new Formula(R.string._80727984797832697869827189);
        if (subcategory18 != null) {
            subcategory18.addChild(section164);
        } else {
            category5.addChild(section164);
        }
        // This reads the section162 entry across the subcategory change.
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._10458328010897110991073911532991111101151169711011644321025832102114101);
        } else {
            formula5 = new Formula(R.string._10458328010897110991073911532991111101151169711011644321025832102114101);
            if (section164 != null) {
                section164.addChild(formula5);
            } else {
                subcategory18.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMjA=.png");
        Formula section165 = new Formula(R.string._6779786873847379783284793272658669328072798479697669678482736732697070);
        if (subcategory18 != null) {
            subcategory18.addChild(section165);
        } else {
            category5.addChild(section165);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._955583211997118101108101110103116104321111023211610410132115104105110110);
        } else {
            formula5 = new Formula(R.string._955583211997118101108101110103116104321111023211610410132115104105110110);
            if (section165 != null) {
                section165.addChild(formula5);
            } else {
                subcategory18.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMjE=.png");
        Formula section166 = new Formula(R.string._6973788384697378398332698185658473797832656679858432807279847969766967);
        if (subcategory18 != null) {
            subcategory18.addChild(section166);
        } else {
            category5.addChild(section166);
        }
        if (formula5 != null && formula5.getLines().isEmpty()) {
            formula5.addStringId(R.string._1095832109971151153211110232112104111116111101108101991161141111103240);
        } else {
            formula5 = new Formula(R.string._1095832109971151153211110232112104111116111101108101991161141111103240);
            if (section166 != null) {
                section166.addChild(formula5);
            } else {
                subcategory18.addChild(formula5);
            }
        }
        formula5.addLine("NVF1YW5nMjI=.png");
        // The sixth category starts formula6.
        Formula category6 = new Formula(R.string.title_formula_category_18);
        list.add(category6);
        Formula subcategory19 = new Formula(R.string._4946328472697982893279703282697665847386738489);
        category6.addChild(subcategory19);
        Formula section169 = new Formula(R.string._776583838211697869827189326981857386657669786769);
        if (subcategory19 != null) {
            subcategory19.addChild(section169);
        } else {
            category6.addChild(section169);
        }
        // This is the first entry of category six, under section169.
        Formula formula6 = new Formula(R.string._10958321099711511532401071034144326958321011101011141031213211110232111);
        if (section169 != null) {
            section169.addChild(formula6);
        } else {
            subcategory19.addChild(formula6);
        }
        formula6.addLine("NkhhdG5oYW4wMA==.png");
        Formula section171 = new Formula(R.string._766978718472326779788482656784737978);
        if (subcategory19 != null) {
            subcategory19.addChild(section171);
        } else {
            category6.addChild(section171);
        }
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._10895111583211410197108321081011101031161043211110232111981061019911644);
        } else {
            formula6 = new Formula(R.string._10895111583211410197108321081011101031161043211110232111981061019911644);
            if (section171 != null) {
                section171.addChild(formula6);
            } else {
                subcategory19.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wMQ==.png");
        Formula section172 = new Formula(R.string._8269766584738673838473673277658383);
        if (subcategory19 != null) {
            subcategory19.addChild(section172);
        } else {
            category6.addChild(section172);
        }
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._10995111583211410111511632109971151154432109583211410110897116105118105);
        } else {
            formula6 = new Formula(R.string._10995111583211410111511632109971151154432109583211410110897116105118105);
            if (section172 != null) {
                section172.addChild(formula6);
            } else {
                subcategory19.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wMg==.png");
        Formula section173 = new Formula(R.string._84737769326873766584737978);
        if (subcategory19 != null) {
            subcategory19.addChild(section173);
        } else {
            category6.addChild(section173);
        }
        // section173 holds its image directly.
        section173.addLine("NkhhdG5oYW4wMw==.png");
        Formula subcategory20 = new Formula(R.string._5046326584797773673278856776698583);
        category6.addChild(subcategory20);
        Formula section175 = new Formula(R.string._7885677669658232776575698580);
        if (subcategory20 != null) {
            subcategory20.addChild(section175);
        } else {
            category6.addChild(section175);
        }
        // This reads the section172 entry across section173 and the subcategory change.
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._9058321101171099810111432111102321121141111161111101154432785832110117);
        } else {
            formula6 = new Formula(R.string._9058321101171099810111432111102321121141111161111101154432785832110117);
            if (section175 != null) {
                section175.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wNA==.png");
        Formula section176 = new Formula(R.string._78856776696582328269656784737978);
        if (subcategory20 != null) {
            subcategory20.addChild(section176);
        } else {
            category6.addChild(section176);
        }
        // section176 gets an image directly before any entry check.
        section176.addLine("NkhhdG5oYW4wNQ==.png");
        // section176 already exists, so a new entry is parented to it. section176 is left with its
        // own image line plus entry children.
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._453210960109951115832110117991081019711432114101979911610511111032114101);
        } else {
            formula6 = new Formula(R.string._453210960109951115832110117991081019711432114101979911610511111032114101);
            if (section176 != null) {
                section176.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wNg==.png");
        // This is the second entry check under section176.
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._4532109621099511158321101179910810197114321141019799116105111110329798);
        } else {
            formula6 = new Formula(R.string._4532109621099511158321101179910810197114321141019799116105111110329798);
            if (section176 != null) {
                section176.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wNw==.png");
        Formula section177 = new Formula(R.string._8265687379656784738669326869676589);
        if (subcategory20 != null) {
            subcategory20.addChild(section177);
        } else {
            category6.addChild(section177);
        }
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._7895111583210511010511610597108329710911111711011632111102329799116105);
        } else {
            formula6 = new Formula(R.string._7895111583210511010511610597108329710911111711011632111102329799116105);
            if (section177 != null) {
                section177.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4wOA==.png");
        // This is the second check under section177.
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._729710810232108105102101321111023211511110910132101108101109101110116115);
        } else {
            formula6 = new Formula(R.string._729710810232108105102101321111023211511110910132101108101109101110116115);
            if (section177 != null) {
                section177.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        // This image name is in a different form and is used as given.
        formula6.addLine("NkhhdG5oYW4wOWVu.png");
        Formula section178 = new Formula(R.string._6577798578843279703282656873796567847386738489);
        if (subcategory20 != null) {
            subcategory20.addChild(section178);
        } else {
            category6.addChild(section178);
        }
        if (formula6 != null && formula6.getLines().isEmpty()) {
            formula6.addStringId(R.string._72951115832105110105116105971083297109111117110116321111023211497100105);
        } else {
            formula6 = new Formula(R.string._72951115832105110105116105971083297109111117110116321111023211497100105);
            if (section178 != null) {
                section178.addChild(formula6);
            } else {
                subcategory20.addChild(formula6);
            }
        }
        formula6.addLine("NkhhdG5oYW4xMg==.png");
        // This is the seventh and last category. It creates no running entry at all, and every
        // section below it stores its image directly.
        Formula category7 = new Formula(R.string.title_formula_category_19);
        list.add(category7);
        // The first subcategory of category seven holds a long run of direct-image sections, added
        // in the order written.
        Formula subcategory21 = new Formula(R.string._494632677978838465788483);
        category7.addChild(subcategory21);
        // Sections in this category skip the entry level entirely.
        Formula section181 = new Formula(R.string._65768072653280658284736776693277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section181);
        } else {
            category7.addChild(section181);
        }
        section181.addLine("N0NvbnN0MDE=.png");
        Formula section182 = new Formula(R.string._6584797773673277658383326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section182);
        } else {
            category7.addChild(section182);
        }
        section182.addLine("N0NvbnN0MDI=.png");
        Formula section183 = new Formula(R.string._658479777367328578738432797032697869827189);
        if (subcategory21 != null) {
            subcategory21.addChild(section183);
        } else {
            category7.addChild(section183);
        }
        section183.addLine("N0NvbnN0MDM=.png");
        Formula section184 = new Formula(R.string._6584797773673285787384327970327079826769);
        if (subcategory21 != null) {
            subcategory21.addChild(section184);
        } else {
            category7.addChild(section184);
        }
        section184.addLine("N0NvbnN0MDQ=.png");
        Formula section185 = new Formula(R.string._658479777367328578738432797032766978718472);
        if (subcategory21 != null) {
            subcategory21.addChild(section185);
        } else {
            category7.addChild(section185);
        }
        section185.addLine("N0NvbnN0MDU=.png");
        Formula section186 = new Formula(R.string._65847977736732857873843279703277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section186);
        } else {
            category7.addChild(section186);
        }
        section186.addLine("N0NvbnN0MDY=.png");
        Formula section187 = new Formula(R.string._65867971656882793983326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section187);
        } else {
            category7.addChild(section187);
        }
        section187.addLine("N0NvbnN0MDc=.png");
        Formula section188 = new Formula(R.string._6679728232826568738583);
        if (subcategory21 != null) {
            subcategory21.addChild(section188);
        } else {
            category7.addChild(section188);
        }
        section188.addLine("N0NvbnN0MDg=.png");
        Formula section189 = new Formula(R.string._667976849077657878326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section189);
        } else {
            category7.addChild(section189);
        }
        section189.addLine("N0NvbnN0MDk=.png");
        Formula section190 = new Formula(R.string._67766583837367657632697669678482797832826568738583);
        if (subcategory21 != null) {
            subcategory21.addChild(section190);
        } else {
            category7.addChild(section190);
        }
        section190.addLine("N0NvbnN0MTA=.png");
        Formula section191 = new Formula(R.string._6976697769788465828932677265827169);
        if (subcategory21 != null) {
            subcategory21.addChild(section191);
        } else {
            category7.addChild(section191);
        }
        section191.addLine("N0NvbnN0MTE=.png");
        Formula section192 = new Formula(R.string._69658284723277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section192);
        } else {
            category7.addChild(section192);
        }
        section192.addLine("N0NvbnN0MTI=.png");
        Formula section193 = new Formula(R.string._6965828472326981856584798273657632826568738583);
        if (subcategory21 != null) {
            subcategory21.addChild(section193);
        } else {
            category7.addChild(section193);
        }
        section193.addLine("N0NvbnN0MTM=.png");
        Formula section194 = new Formula(R.string._696582847232776965783279826673846576328669767967738489);
        if (subcategory21 != null) {
            subcategory21.addChild(section194);
        } else {
            category7.addChild(section194);
        }
        section194.addLine("N0NvbnN0MTQ=.png");
        Formula section195 = new Formula(R.string._696582847232827984658473797865763265787185766582328669767967738489);
        if (subcategory21 != null) {
            subcategory21.addChild(section195);
        } else {
            category7.addChild(section195);
        }
        section195.addLine("N0NvbnN0MTU=.png");
        Formula section196 = new Formula(R.string._70658265686589821783326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section196);
        } else {
            category7.addChild(section196);
        }
        section196.addLine("N0NvbnN0MTY=.png");
        Formula section197 = new Formula(R.string._716583326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section197);
        } else {
            category7.addChild(section197);
        }
        section197.addLine("N0NvbnN0MTc=.png");
        Formula section198 = new Formula(R.string._77797665823277658383326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section198);
        } else {
            category7.addChild(section198);
        }
        section198.addLine("N0NvbnN0MjA=.png");
        Formula section199 = new Formula(R.string._77797665823286797685776932797032736869657632716583);
        if (subcategory21 != null) {
            subcategory21.addChild(section199);
        } else {
            category7.addChild(section199);
        }
        section199.addLine("N0NvbnN0MjE=.png");
        Formula section200 = new Formula(R.string._786985848279783277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section200);
        } else {
            category7.addChild(section200);
        }
        section200.addLine("N0NvbnN0MjI=.png");
        Formula section201 = new Formula(R.string._786987847978736578326779788384657884327970327182658673846584737978);
        if (subcategory21 != null) {
            subcategory21.addChild(section201);
        } else {
            category7.addChild(section201);
        }
        section201.addLine("N0NvbnN0MjM=.png");
        Formula section202 = new Formula(R.string._807665786775821783326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section202);
        } else {
            category7.addChild(section202);
        }
        section202.addLine("N0NvbnN0MjU=.png");
        Formula section203 = new Formula(R.string._8076657867753277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section203);
        } else {
            category7.addChild(section203);
        }
        section203.addLine("N0NvbnN0MjY=.png");
        Formula section204 = new Formula(R.string._8082798479783277658383);
        if (subcategory21 != null) {
            subcategory21.addChild(section204);
        } else {
            category7.addChild(section204);
        }
        section204.addLine("N0NvbnN0Mjc=.png");
        Formula section205 = new Formula(R.string._8082798479784569766967848279783277658383328265847379);
        if (subcategory21 != null) {
            subcategory21.addChild(section205);
        } else {
            category7.addChild(section205);
        }
        section205.addLine("N0NvbnN0Mjg=.png");
        Formula section206 = new Formula(R.string._838069696832797032767371728432737832866567858577);
        if (subcategory21 != null) {
            subcategory21.addChild(section206);
        } else {
            category7.addChild(section206);
        }
        section206.addLine("N0NvbnN0Mjk=.png");
        Formula section207 = new Formula(R.string._8384657868658268326567676976698265847379783279703271826586738489);
        if (subcategory21 != null) {
            subcategory21.addChild(section207);
        } else {
            category7.addChild(section207);
        }
        section207.addLine("N0NvbnN0MzA=.png");
        Formula section208 = new Formula(R.string._83846578686582683265847779838072698269);
        if (subcategory21 != null) {
            subcategory21.addChild(section208);
        } else {
            category7.addChild(section208);
        }
        section208.addLine("N0NvbnN0MzE=.png");
        Formula section209 = new Formula(R.string._83846578686582683282697069826978676932837985786832737884697883738489);
        if (subcategory21 != null) {
            subcategory21.addChild(section209);
        } else {
            category7.addChild(section209);
        }
        section209.addLine("N0NvbnN0MzI=.png");
        Formula section210 = new Formula(R.string._83846970657845667976849077657878326779788384657884);
        if (subcategory21 != null) {
            subcategory21.addChild(section210);
        } else {
            category7.addChild(section210);
        }
        section210.addLine("N0NvbnN0MzM=.png");
        // The second and last subcategory of category seven holds a single section.
        Formula subcategory22 = new Formula(R.string._5046327182696975326576807265666984);
        category7.addChild(subcategory22);
        Formula section212 = new Formula(R.string._6749583271114101101107321081011161161011144432675058327897109101443267);
        if (subcategory22 != null) {
            subcategory22.addChild(section212);
        } else {
            category7.addChild(section212);
        }
        // This is the last image of the tree, stored on section212 itself.
        section212.addLine("N0NvbnN0MzQ=.png");
        // Returns the seven roots in the order they were added, with the whole tree hanging from
        // them. Once the method returns, no other variable in this class still references these
        // nodes.
        return list;
    }
}
