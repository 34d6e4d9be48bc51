/*
 * Builds the unit converter's whole catalog in memory as a list of eight categories, each filled
 * with its units, and hands the list to the caller. createCategories drives the work: for each
 * category it calls category() to make a Category from a code, a fragment class and Android
 * resource ids, then calls unit() once per unit, then appends the finished category to the list.
 * unit() links each Unit to its Category in both directions and numbers it by how many units the
 * category already holds, so the order of the unit() calls sets each unit's logical order. No
 * state is kept between calls, and every call builds new objects.
 */
package app.tools;

import app.calc.convert.ops.DecimalFunctionFoxtrot;
import app.calc.convert.ops.DecimalFunctionIndia;
import app.calc.convert.ops.DecimalFunctionJuliet;
import app.calc.convert.ops.DecimalFunctionKilo;
import app.calc.convert.ops.DecimalFunctionSierra;
import app.calc.convert.ops.FragmentOperation;
import app.calc.convert.ops.SerializableOperation;
import app.calc.convert.ops.ShortOperation;
import app.converter.ui.BaseConverterFragment;
import app.model.Category;
import app.model.Unit;
import app.units.UnitBase;

import com.soltavik.tool.calc.fx580.R;

import java.util.ArrayList;

/**
 * The catalog of the unit converter: its categories and their units.
 * <p>
 * A category keeps its title string in sortOrder, its header string in level, its description string in
 * index, its icon drawable in logicalOrder, its position in the logical order in limit and the code of
 * its default target unit in icon. A unit without a factor has it in its class; a currency takes its
 * rate from the rate list.
 */
public class UnitDataSource {

    /**
     * Returns a new ArrayList whose categories come in call order: length, area, speed, time,
     * temperature, pressure, data, currency, with order values 10 to 80 in steps of ten that rise
     * in the same sequence. Nothing is cached, so two calls give two independent sets of Category
     * and Unit objects, and changes a caller makes to one set do not reach the other.
     */
    public static ArrayList<Category> createCategories() {
        // Local to this call; each finished category is appended only after all of its units have
        // been added.
        ArrayList<Category> categories = new ArrayList<>();

        // The fragment class, the string and mipmap ids and the default target "foot" go to
        // category(); "foot" must match a unit code given to unit() for this category below, which
        // it does, and the order value 10 puts length first. Every other category in this method
        // also names a default target that appears among its own unit codes, so renaming a unit
        // code means updating the matching default target here too.
        Category length = category("length", ShortOperation.class, R.string.ctg_length_title, R.string.ctg_header_common,
                R.string.ctg_length_description, R.mipmap.ic_unit_length, "foot", 10);
        // Each unit() call passes null as the factor and an explicit historical flag; where
        // getUnits reflects addUnit, metre is numbered 0, kilometre 1, and so on in call order.
        unit(length, "metre", app.units.catalog.UnitConverter.Metre.class, null, R.string.unit_length_metre_name, R.string.unit_length_metre_symbol, false);
        unit(length, "kilometre", app.units.catalog.UnitConverter.Kilometre.class, null, R.string.unit_length_kilometre_name, R.string.unit_length_kilometre_symbol, false);
        unit(length, "hectometre", app.units.catalog.UnitConverter.Hectometre.class, null, R.string.unit_length_hectometre_name, R.string.unit_length_hectometre_symbol, false);
        unit(length, "millimetre", app.units.catalog.UnitConverter.Millimetre.class, null, R.string.unit_length_millimetre_name, R.string.unit_length_millimetre_symbol, false);
        unit(length, "micrometre", app.units.catalog.UnitConverter.Micrometre.class, null, R.string.unit_length_micrometre_name, R.string.unit_length_micrometre_symbol, false);
        unit(length, "nanometre", app.units.catalog.UnitConverter.Nanometre.class, null, R.string.unit_length_nanometre_name, R.string.unit_length_nanometre_symbol, false);
        unit(length, "picometre", app.units.catalog.UnitConverter.Picometre.class, null, R.string.unit_length_picometre_name, R.string.unit_length_picometre_symbol, false);
        unit(length, "angstrom", app.units.catalog.UnitConverter.Angstrom.class, null, R.string.unit_length_angstrom_name, R.string.unit_length_angstrom_symbol, false);
        unit(length, "inch", app.units.catalog.UnitConverter.Inch.class, null, R.string.unit_length_inch_name, R.string.unit_length_inch_symbol, false);
        // The default target of this category; counting from metre at 0, it is numbered 9 where
        // getUnits reflects addUnit, so adding or moving a unit above it shifts that number.
        unit(length, "foot", app.units.catalog.UnitConverter.Foot.class, null, R.string.unit_length_foot_name, R.string.unit_length_foot_symbol, false);
        unit(length, "yard", app.units.catalog.UnitConverter.Yard.class, null, R.string.unit_length_yard_name, R.string.unit_length_yard_symbol, false);
        unit(length, "mile", app.units.catalog.UnitConverter.Mile.class, null, R.string.unit_length_mile_name, R.string.unit_length_mile_symbol, false);
        unit(length, "thou", app.units.catalog.UnitConverter.Thou.class, null, R.string.unit_length_thou_name, R.string.unit_length_thou_symbol, false);
        unit(length, "hand", app.units.catalog.UnitConverter.Hand.class, null, R.string.unit_length_hand_name, R.string.unit_length_hand_symbol, false);
        unit(length, "fathom", app.units.catalog.UnitConverter.Fathom.class, null, R.string.unit_length_fathom_name, R.string.unit_length_fathom_symbol, false);
        unit(length, "cable", app.units.catalog.UnitConverter.Cable.class, null, R.string.unit_length_cable_name, R.string.unit_length_cable_symbol, false);
        unit(length, "nautical_mile", app.units.catalog.UnitConverter.NauticalMile.class, null, R.string.unit_length_nautical_mile_name, R.string.unit_length_nautical_mile_symbol, false);
        // From here the historical flag turns true for this entry and the five after it;
        // light_second to light_hour are false again, and every russia_ entry that follows is
        // true.
        unit(length, "nautical_league", app.units.catalog.UnitConverter.NauticalLeague.class, null, R.string.unit_length_nautical_league_name, R.string.unit_length_nautical_league_symbol, true);
        unit(length, "link", app.units.catalog.UnitConverter.Decifurlong.class, null, R.string.unit_length_link_name, R.string.unit_length_link_symbol, true);
        unit(length, "rod", app.units.catalog.UnitConverter.Pole.class, null, R.string.unit_length_rod_name, R.string.unit_length_rod_symbol, true);
        unit(length, "chain", app.units.catalog.UnitConverter.Chain.class, null, R.string.unit_length_chain_name, R.string.unit_length_chain_symbol, true);
        unit(length, "furlong", app.units.catalog.UnitConverter.Furlong.class, null, R.string.unit_length_furlong_name, R.string.unit_length_furlong_symbol, true);
        unit(length, "league", app.units.catalog.UnitConverter.League.class, null, R.string.unit_length_league_name, R.string.unit_length_league_symbol, true);
        // These three light-time units sit between the historical groups but are flagged false, so
        // the historical entries in this category do not form one unbroken run.
        unit(length, "light_second", app.units.catalog.UnitConverter.LightSecond.class, null, R.string.unit_length_light_second_name, R.string.unit_length_light_second_symbol, false);
        unit(length, "light_minute", app.units.catalog.UnitConverter.LightMinute.class, null, R.string.unit_length_light_minute_name, R.string.unit_length_light_minute_symbol, false);
        unit(length, "light_hour", app.units.catalog.UnitConverter.LightHour.class, null, R.string.unit_length_light_hour_name, R.string.unit_length_light_hour_symbol, false);
        // The code string, not the class, is what default targets and category codes refer to, so
        // these russia_ codes can be kept or renamed independently of the class names passed
        // beside them.
        unit(length, "russia_Dot", app.units.catalog.UnitConverter.Microinch.class, null, R.string.unit_length_russia_Dot_name, R.string.unit_length_russia_Dot_symbol, true);
        unit(length, "russia_Line", app.units.catalog.UnitConverter.Decimil.class, null, R.string.unit_length_russia_Line_name, R.string.unit_length_russia_Line_symbol, true);
        unit(length, "russia_Vershok", app.units.catalog.UnitConverter.Tithe.class, null, R.string.unit_length_russia_Vershok_name, R.string.unit_length_russia_Vershok_symbol, true);
        unit(length, "russia_Span", app.units.catalog.UnitConverter.Span.class, null, R.string.unit_length_russia_Span_name, R.string.unit_length_russia_Span_symbol, true);
        unit(length, "russia_Arshin", app.units.catalog.UnitConverter.Quarter.class, null, R.string.unit_length_russia_Arshin_name, R.string.unit_length_russia_Arshin_symbol, true);
        unit(length, "russia_Sazhen", app.units.catalog.UnitConverter.SevenFeet.class, null, R.string.unit_length_russia_Sazhen_name, R.string.unit_length_russia_Sazhen_symbol, true);
        unit(length, "russia_MakhovayaSazhen", app.units.catalog.UnitConverter.SeventyInch.class, null, R.string.unit_length_russia_MakhovayaSazhen_name, R.string.unit_length_russia_MakhovayaSazhen_symbol, true);
        unit(length, "russia_KosayaSazhen", app.units.catalog.UnitConverter.Lea.class, null, R.string.unit_length_russia_KosayaSazhen_name, R.string.unit_length_russia_KosayaSazhen_symbol, true);
        unit(length, "russia_MezhevayaVerst", app.units.catalog.UnitConverter.SevenKiloFeet.class, null, R.string.unit_length_russia_MezhevayaVerst_name, R.string.unit_length_russia_MezhevayaVerst_symbol, true);
        unit(length, "russia_Verst", app.units.catalog.UnitConverter.KiloFoot.class, null, R.string.unit_length_russia_Verst_name, R.string.unit_length_russia_Verst_symbol, true);
        // The length category is complete only after all its unit() calls, so it is added here
        // rather than at creation.
        categories.add(length);

        // Second category, order value 20; its default target "square_foot" appears among the unit
        // codes that follow.
        Category area = category("area", DecimalFunctionSierra.class, R.string.ctg_area_title, R.string.ctg_header_common,
                R.string.ctg_area_description, R.mipmap.ic_unit_area, "square_foot", 20);
        // Each area entry pairs a code with a nested class of one area unit type; as with every
        // call in this method, the factor is null.
        unit(area, "square_metre", app.units.area.AreaUnit.SquareMetreUnit.class, null, R.string.unit_area_square_metre_name, R.string.unit_area_square_metre_symbol, false);
        unit(area, "square_kilometre", app.units.area.AreaUnit.SquareKilometreUnit.class, null, R.string.unit_area_square_kilometre_name, R.string.unit_area_square_kilometre_symbol, false);
        unit(area, "hectare", app.units.area.AreaUnit.SquareHectometreUnit.class, null, R.string.unit_area_hectare_name, R.string.unit_area_hectare_symbol, false);
        unit(area, "are", app.units.area.AreaUnit.SquareDekametreUnit.class, null, R.string.unit_area_are_name, R.string.unit_area_are_symbol, false);
        unit(area, "decare", app.units.area.AreaUnit.DecareUnit.class, null, R.string.unit_area_decare_name, R.string.unit_area_decare_symbol, false);
        unit(area, "square_decimetre", app.units.area.AreaUnit.SquareDecimetreUnit.class, null, R.string.unit_area_square_decimetre_name, R.string.unit_area_square_decimetre_symbol, false);
        unit(area, "square_centimetre", app.units.area.AreaUnit.SquareCentimetreUnit.class, null, R.string.unit_area_square_centimetre_name, R.string.unit_area_square_centimetre_symbol, false);
        unit(area, "square_millimetre", app.units.area.AreaUnit.SquareMillimetreUnit.class, null, R.string.unit_area_square_millimetre_name, R.string.unit_area_square_millimetre_symbol, false);
        unit(area, "square_inch", app.units.area.AreaUnit.SquareInchUnit.class, null, R.string.unit_area_square_inch_name, R.string.unit_area_square_inch_symbol, false);
        // The default target of area; counting from square_metre at 0, it is numbered 9 where
        // getUnits reflects addUnit.
        unit(area, "square_foot", app.units.area.AreaUnit.SquareFootUnit.class, null, R.string.unit_area_square_foot_name, R.string.unit_area_square_foot_symbol, false);
        unit(area, "square_yard", app.units.area.AreaUnit.SquareYardUnit.class, null, R.string.unit_area_square_yard_name, R.string.unit_area_square_yard_symbol, false);
        unit(area, "square_mile", app.units.area.AreaUnit.SquareMileUnit.class, null, R.string.unit_area_square_mile_name, R.string.unit_area_square_mile_symbol, false);
        unit(area, "acre", app.units.area.AreaUnit.AcreUnit.class, null, R.string.unit_area_acre_name, R.string.unit_area_acre_symbol, false);
        // This entry and the next two are the only area units flagged historical; the
        // roofing_square, square_mil and circular_inch entries after them are false.
        unit(area, "square_chain", app.units.area.AreaUnit.AcreFractionUnit.class, null, R.string.unit_area_square_chain_name, R.string.unit_area_square_chain_symbol, true);
        unit(area, "rood", app.units.area.AreaUnit.ArpentUnit.class, null, R.string.unit_area_rood_name, R.string.unit_area_rood_symbol, true);
        unit(area, "square_rod", app.units.area.AreaUnit.SquareRodUnit.class, null, R.string.unit_area_square_rod_name, R.string.unit_area_square_rod_symbol, true);
        unit(area, "roofing_square", app.units.area.AreaUnit.RoofingSquareUnit.class, null, R.string.unit_area_roofing_square_name, R.string.unit_area_roofing_square_symbol, false);
        unit(area, "square_mil", app.units.area.AreaUnit.SquareMilUnit.class, null, R.string.unit_area_square_mil_name, R.string.unit_area_square_mil_symbol, false);
        unit(area, "circular_inch", app.units.area.AreaUnit.CircularInchUnit.class, null, R.string.unit_area_circular_inch_name, R.string.unit_area_circular_inch_symbol, false);
        // Area is appended second, after length, matching its order value of 20.
        categories.add(area);

        // Third category, order value 20 plus 10; its default target "mile_per_hour" is the third
        // unit added, numbered 2 where getUnits reflects addUnit.
        Category speed = category("speed", DecimalFunctionIndia.class, R.string.ctg_speed_title, R.string.ctg_header_common,
                R.string.ctg_speed_description, R.mipmap.ic_unit_speed, "mile_per_hour", 30);
        // Speed codes spell "meter" and "kilometer", unlike the "metre" spelling of the length and
        // area codes, so a lookup by code has to use the spelling of its own category.
        unit(speed, "kilometer_per_hour", app.conversion.fees.RateUnitBase.KilometerPerHour.class, null, R.string.unit_speed_kilometer_per_hour_name, R.string.unit_speed_kilometer_per_hour_symbol, false);
        unit(speed, "meter_per_second", app.conversion.fees.RateUnitBase.MeterPerSecond.class, null, R.string.unit_speed_meter_per_second_name, R.string.unit_speed_meter_per_second_symbol, false);
        unit(speed, "mile_per_hour", app.conversion.fees.RateUnitBase.MilePerHour.class, null, R.string.unit_speed_mile_per_hour_name, R.string.unit_speed_mile_per_hour_symbol, false);
        unit(speed, "knot", app.conversion.fees.RateUnitBase.Knot.class, null, R.string.unit_speed_knot_name, R.string.unit_speed_knot_symbol, false);
        unit(speed, "foot_per_second", app.conversion.fees.RateUnitBase.FootPerSecond.class, null, R.string.unit_speed_foot_per_second_name, R.string.unit_speed_foot_per_second_symbol, false);
        unit(speed, "meter_per_hour", app.conversion.fees.RateUnitBase.MeterPerHour.class, null, R.string.unit_speed_meter_per_hour_name, R.string.unit_speed_meter_per_hour_symbol, false);
        unit(speed, "meter_per_minute", app.conversion.fees.RateUnitBase.MeterPerMinute.class, null, R.string.unit_speed_meter_per_minute_name, R.string.unit_speed_meter_per_minute_symbol, false);
        unit(speed, "kilometer_per_minute", app.conversion.fees.RateUnitBase.KilometerPerMinute.class, null, R.string.unit_speed_kilometer_per_minute_name, R.string.unit_speed_kilometer_per_minute_symbol, false);
        unit(speed, "kilometer_per_second", app.conversion.fees.RateUnitBase.KilometerPerSecond.class, null, R.string.unit_speed_kilometer_per_second_name, R.string.unit_speed_kilometer_per_second_symbol, false);
        unit(speed, "centimeter_per_hour", app.conversion.fees.RateUnitBase.CentimeterPerHour.class, null, R.string.unit_speed_centimeter_per_hour_name, R.string.unit_speed_centimeter_per_hour_symbol, false);
        unit(speed, "centimeter_per_minute", app.conversion.fees.RateUnitBase.CentimeterPerMinute.class, null, R.string.unit_speed_centimeter_per_minute_name, R.string.unit_speed_centimeter_per_minute_symbol, false);
        unit(speed, "centimeter_per_second", app.conversion.fees.RateUnitBase.CentimeterPerSecond.class, null, R.string.unit_speed_centimeter_per_second_name, R.string.unit_speed_centimeter_per_second_symbol, false);
        unit(speed, "millimeter_per_hour", app.conversion.fees.RateUnitBase.MillimeterPerHour.class, null, R.string.unit_speed_millimeter_per_hour_name, R.string.unit_speed_millimeter_per_hour_symbol, false);
        unit(speed, "millimeter_per_minute", app.conversion.fees.RateUnitBase.MillimeterPerMinute.class, null, R.string.unit_speed_millimeter_per_minute_name, R.string.unit_speed_millimeter_per_minute_symbol, false);
        unit(speed, "millimeter_per_second", app.conversion.fees.RateUnitBase.MillimeterPerSecond.class, null, R.string.unit_speed_millimeter_per_second_name, R.string.unit_speed_millimeter_per_second_symbol, false);
        unit(speed, "foot_per_hour", app.conversion.fees.RateUnitBase.FootPerHour.class, null, R.string.unit_speed_foot_per_hour_name, R.string.unit_speed_foot_per_hour_symbol, false);
        unit(speed, "foot_per_minute", app.conversion.fees.RateUnitBase.FootPerMinute.class, null, R.string.unit_speed_foot_per_minute_name, R.string.unit_speed_foot_per_minute_symbol, false);
        unit(speed, "inch_per_hour", app.conversion.fees.RateUnitBase.InchPerHour.class, null, R.string.unit_speed_inch_per_hour_name, R.string.unit_speed_inch_per_hour_symbol, false);
        unit(speed, "inch_per_minute", app.conversion.fees.RateUnitBase.InchPerMinute.class, null, R.string.unit_speed_inch_per_minute_name, R.string.unit_speed_inch_per_minute_symbol, false);
        unit(speed, "inch_per_second", app.conversion.fees.RateUnitBase.InchPerSecond.class, null, R.string.unit_speed_inch_per_second_name, R.string.unit_speed_inch_per_second_symbol, false);
        unit(speed, "mile_per_minute", app.conversion.fees.RateUnitBase.MilePerMinute.class, null, R.string.unit_speed_mile_per_minute_name, R.string.unit_speed_mile_per_minute_symbol, false);
        unit(speed, "mile_per_second", app.conversion.fees.RateUnitBase.MilePerSecond.class, null, R.string.unit_speed_mile_per_second_name, R.string.unit_speed_mile_per_second_symbol, false);
        // From here the codes name time per distance rather than distance per time; they share the
        // same class family and are registered the same way, with null factor and no historical
        // flag.
        unit(speed, "hour_per_kilometer", app.conversion.fees.RateUnitBase.HourPerKilometer.class, null, R.string.unit_speed_hour_per_kilometer_name, R.string.unit_speed_hour_per_kilometer_symbol, false);
        unit(speed, "hour_per_mile", app.conversion.fees.RateUnitBase.HourPerMile.class, null, R.string.unit_speed_hour_per_mile_name, R.string.unit_speed_hour_per_mile_symbol, false);
        unit(speed, "hour_per_meter", app.conversion.fees.RateUnitBase.HourPerMeter.class, null, R.string.unit_speed_hour_per_meter_name, R.string.unit_speed_hour_per_meter_symbol, false);
        unit(speed, "hour_per_foot", app.conversion.fees.RateUnitBase.HourPerFoot.class, null, R.string.unit_speed_hour_per_foot_name, R.string.unit_speed_hour_per_foot_symbol, false);
        unit(speed, "minute_per_kilometer", app.conversion.fees.RateUnitBase.MinutePerKilometer.class, null, R.string.unit_speed_minute_per_kilometer_name, R.string.unit_speed_minute_per_kilometer_symbol, false);
        unit(speed, "minute_per_mile", app.conversion.fees.RateUnitBase.MinutePerMile.class, null, R.string.unit_speed_minute_per_mile_name, R.string.unit_speed_minute_per_mile_symbol, false);
        unit(speed, "minute_per_meter", app.conversion.fees.RateUnitBase.MinutePerMeter.class, null, R.string.unit_speed_minute_per_meter_name, R.string.unit_speed_minute_per_meter_symbol, false);
        unit(speed, "minute_per_foot", app.conversion.fees.RateUnitBase.MinutePerFoot.class, null, R.string.unit_speed_minute_per_foot_name, R.string.unit_speed_minute_per_foot_symbol, false);
        unit(speed, "second_per_kilometer", app.conversion.fees.RateUnitBase.SecondPerKilometer.class, null, R.string.unit_speed_second_per_kilometer_name, R.string.unit_speed_second_per_kilometer_symbol, false);
        unit(speed, "second_per_mile", app.conversion.fees.RateUnitBase.SecondPerMile.class, null, R.string.unit_speed_second_per_mile_name, R.string.unit_speed_second_per_mile_symbol, false);
        unit(speed, "second_per_meter", app.conversion.fees.RateUnitBase.SecondPerMeter.class, null, R.string.unit_speed_second_per_meter_name, R.string.unit_speed_second_per_meter_symbol, false);
        unit(speed, "second_per_foot", app.conversion.fees.RateUnitBase.SecondPerFoot.class, null, R.string.unit_speed_second_per_foot_name, R.string.unit_speed_second_per_foot_symbol, false);
        // The last four speed entries are named after fixed speeds; they too pass a null factor
        // and false, as does every speed entry in this category.
        unit(speed, "sound_in_air", app.conversion.fees.RateUnitBase.SoundInAir.class, null, R.string.unit_speed_sound_in_air_name, R.string.unit_speed_sound_in_air_symbol, false);
        unit(speed, "sound_in_water", app.conversion.fees.RateUnitBase.SoundInWater.class, null, R.string.unit_speed_sound_in_water_name, R.string.unit_speed_sound_in_water_symbol, false);
        unit(speed, "sound_in_steel", app.conversion.fees.RateUnitBase.SoundInSteel.class, null, R.string.unit_speed_sound_in_steel_name, R.string.unit_speed_sound_in_steel_symbol, false);
        unit(speed, "speed_of_light", app.conversion.fees.RateUnitBase.SpeedOfLight.class, null, R.string.unit_speed_speed_of_light_name, R.string.unit_speed_speed_of_light_symbol, false);
        // Speed holds no historical units, since every unit() call for it passes false.
        categories.add(speed);

        // Fourth category, order value 40; its default target "minute" is the fourth unit added,
        // numbered 3 where getUnits reflects addUnit.
        Category time = category("time", DecimalFunctionKilo.class, R.string.ctg_time_title, R.string.ctg_header_common,
                R.string.ctg_time_description, R.mipmap.ic_unit_time, "minute", 40);
        // The first time unit is "second"; the class on each line is what distinguishes the
        // entries apart from their codes and string ids.
        unit(time, "second", app.units.time.TimeUnit.IdentityUnit.class, null, R.string.unit_time_second_name, R.string.unit_time_second_symbol, false);
        unit(time, "millisecond", app.units.time.TimeUnit.MillisecondUnit.class, null, R.string.unit_time_millisecond_name, R.string.unit_time_millisecond_symbol, false);
        unit(time, "microsecond", app.units.time.TimeUnit.MicrosecondUnit.class, null, R.string.unit_time_microsecond_name, R.string.unit_time_microsecond_symbol, false);
        unit(time, "minute", app.units.time.TimeUnit.MinuteUnit.class, null, R.string.unit_time_minute_name, R.string.unit_time_minute_symbol, false);
        unit(time, "hour", app.units.time.TimeUnit.HourUnit.class, null, R.string.unit_time_hour_name, R.string.unit_time_hour_symbol, false);
        unit(time, "day", app.units.time.TimeUnit.DayUnit.class, null, R.string.unit_time_day_name, R.string.unit_time_day_symbol, false);
        unit(time, "week", app.units.time.TimeUnit.WeekUnit.class, null, R.string.unit_time_week_name, R.string.unit_time_week_symbol, false);
        unit(time, "fortnight", app.units.time.TimeUnit.FortnightUnit.class, null, R.string.unit_time_fortnight_name, R.string.unit_time_fortnight_symbol, false);
        // Several year codes follow, each with its own code and string ids; none of the time units
        // is flagged historical.
        unit(time, "year", app.units.time.TimeUnit.YearUnit.class, null, R.string.unit_time_year_name, R.string.unit_time_year_symbol, false);
        unit(time, "leap_year", app.units.time.TimeUnit.LeapYearUnit.class, null, R.string.unit_time_leap_year_name, R.string.unit_time_leap_year_symbol, false);
        unit(time, "tropical_year", app.units.time.TimeUnit.GregorianYearUnit.class, null, R.string.unit_time_tropical_year_name, R.string.unit_time_tropical_year_symbol, false);
        unit(time, "gregorian_year", app.units.time.TimeUnit.JulianYearUnit.class, null, R.string.unit_time_gregorian_year_name, R.string.unit_time_gregorian_year_symbol, false);
        unit(time, "sidereal_year", app.units.time.TimeUnit.SiderealYearUnit.class, null, R.string.unit_time_sidereal_year_name, R.string.unit_time_sidereal_year_symbol, false);
        unit(time, "decade", app.units.time.TimeUnit.DecadeUnit.class, null, R.string.unit_time_decade_name, R.string.unit_time_decade_symbol, false);
        unit(time, "century", app.units.time.TimeUnit.CenturyUnit.class, null, R.string.unit_time_century_name, R.string.unit_time_century_symbol, false);
        unit(time, "millennium", app.units.time.TimeUnit.MillenniumUnit.class, null, R.string.unit_time_millennium_name, R.string.unit_time_millennium_symbol, false);
        // Time is appended fourth, matching its order value of 40.
        categories.add(time);

        // Fifth category, order value 50; its default target "fahrenheit" is the second unit
        // added, numbered 1 where getUnits reflects addUnit.
        Category temperature = category("temperature", DecimalFunctionJuliet.class, R.string.ctg_temperature_title, R.string.ctg_header_common,
                R.string.ctg_temperature_description, R.mipmap.ic_unit_temperature, "fahrenheit", 50);
        // Each temperature entry names a scale class instead of a nested unit class; the factor is
        // still null.
        unit(temperature, "celsius", app.units.temperature.CelsiusScale.class, null, R.string.unit_temperature_celsius_name, R.string.unit_temperature_celsius_symbol, false);
        unit(temperature, "fahrenheit", app.units.temperature.FahrenheitScale.class, null, R.string.unit_temperature_fahrenheit_name, R.string.unit_temperature_fahrenheit_symbol, false);
        unit(temperature, "kelvin", app.units.temperature.KelvinScale.class, null, R.string.unit_temperature_kelvin_name, R.string.unit_temperature_kelvin_symbol, false);
        unit(temperature, "rankine", app.units.temperature.RankineScale.class, null, R.string.unit_temperature_rankine_name, R.string.unit_temperature_rankine_symbol, false);
        // The last three temperature entries are the only ones flagged historical, so the first
        // four appear as the non-historical scales.
        unit(temperature, "reaumur", app.units.temperature.ReaumurScale.class, null, R.string.unit_temperature_reaumur_name, R.string.unit_temperature_reaumur_symbol, true);
        unit(temperature, "newton", app.units.temperature.DelisleScale.class, null, R.string.unit_temperature_newton_name, R.string.unit_temperature_newton_symbol, true);
        unit(temperature, "romer", app.units.temperature.NewtonScale.class, null, R.string.unit_temperature_romer_name, R.string.unit_temperature_romer_symbol, true);
        // Temperature closes the run of five categories that share the common header string id.
        categories.add(temperature);

        // Sixth category, order value 60, and the first to use the science header id; its default
        // target "psi" appears among the unit codes below.
        Category pressure = category("pressure", DecimalFunctionFoxtrot.class, R.string.ctg_pressure_title, R.string.ctg_header_science,
                R.string.ctg_pressure_description, R.mipmap.ic_unit_pressure, "psi", 60);
        // Pressure entries use nested classes of a different UnitConverter than length does, so
        // the two are told apart only by their full package paths written out on each line.
        unit(pressure, "pascal", app.units.convert.UnitConverter.IdentityUnit.class, null, R.string.unit_pressure_pascal_name, R.string.unit_pressure_pascal_symbol, false);
        unit(pressure, "millipascal", app.units.convert.UnitConverter.InertiaUnit.class, null, R.string.unit_pressure_millipascal_name, R.string.unit_pressure_millipascal_symbol, false);
        unit(pressure, "hectopascal", app.units.convert.UnitConverter.PercentUnit.class, null, R.string.unit_pressure_hectopascal_name, R.string.unit_pressure_hectopascal_symbol, false);
        unit(pressure, "kilopascal", app.units.convert.UnitConverter.KiloUnit.class, null, R.string.unit_pressure_kilopascal_name, R.string.unit_pressure_kilopascal_symbol, false);
        unit(pressure, "megapascal", app.units.convert.UnitConverter.MillionUnit.class, null, R.string.unit_pressure_megapascal_name, R.string.unit_pressure_megapascal_symbol, false);
        unit(pressure, "gigapascal", app.units.convert.UnitConverter.DefaultKUnit.class, null, R.string.unit_pressure_gigapascal_name, R.string.unit_pressure_gigapascal_symbol, false);
        unit(pressure, "bar", app.units.convert.UnitConverter.HundredKUnit.class, null, R.string.unit_pressure_bar_name, R.string.unit_pressure_bar_symbol, false);
        unit(pressure, "atmosphere", app.units.convert.UnitConverter.AtmosphereUnit.class, null, R.string.unit_pressure_atmosphere_name, R.string.unit_pressure_atmosphere_symbol, false);
        unit(pressure, "technical_atmosphere", app.units.convert.UnitConverter.BarUnit.class, null, R.string.unit_pressure_technical_atmosphere_name, R.string.unit_pressure_technical_atmosphere_symbol, false);
        unit(pressure, "kgf_per_square_centimetre", app.units.convert.UnitConverter.BarKgfUnit.class, null, R.string.unit_pressure_kgf_per_square_centimetre_name, R.string.unit_pressure_kgf_per_square_centimetre_symbol, false);
        unit(pressure, "kgf_per_square_millimetre", app.units.convert.UnitConverter.MegaforceUnit.class, null, R.string.unit_pressure_kgf_per_square_millimetre_name, R.string.unit_pressure_kgf_per_square_millimetre_symbol, false);
        unit(pressure, "kgf_per_square_metre", app.units.convert.UnitConverter.GravityUnit.class, null, R.string.unit_pressure_kgf_per_square_metre_name, R.string.unit_pressure_kgf_per_square_metre_symbol, false);
        unit(pressure, "newton_per_square_metre", app.units.convert.UnitConverter.RatioUnit.class, null, R.string.unit_pressure_newton_per_square_metre_name, R.string.unit_pressure_newton_per_square_metre_symbol, false);
        unit(pressure, "newton_per_square_centimetre", app.units.convert.UnitConverter.MyriadUnit.class, null, R.string.unit_pressure_newton_per_square_centimetre_name, R.string.unit_pressure_newton_per_square_centimetre_symbol, false);
        unit(pressure, "newton_per_square_millimetre", app.units.convert.UnitConverter.BigUnit.class, null, R.string.unit_pressure_newton_per_square_millimetre_name, R.string.unit_pressure_newton_per_square_millimetre_symbol, false);
        unit(pressure, "joule_per_cubic_metre", app.units.convert.UnitConverter.JouleUnit.class, null, R.string.unit_pressure_joule_per_cubic_metre_name, R.string.unit_pressure_joule_per_cubic_metre_symbol, false);
        unit(pressure, "barye", app.units.convert.UnitConverter.DecimalUnit.class, null, R.string.unit_pressure_barye_name, R.string.unit_pressure_barye_symbol, false);
        // The default target of pressure; counting from pascal at 0, it is numbered 17 where
        // getUnits reflects addUnit.
        unit(pressure, "psi", app.units.convert.UnitConverter.KsiUnit.class, null, R.string.unit_pressure_psi_name, R.string.unit_pressure_psi_symbol, false);
        unit(pressure, "ksi", app.units.convert.UnitConverter.PsiUnit.class, null, R.string.unit_pressure_ksi_name, R.string.unit_pressure_ksi_symbol, false);
        unit(pressure, "psf", app.units.convert.UnitConverter.PsfUnit.class, null, R.string.unit_pressure_psf_name, R.string.unit_pressure_psf_symbol, false);
        // The mercury and water column entries that follow are registered like the rest, with null
        // factor and historical false.
        unit(pressure, "torr", app.units.convert.UnitConverter.MercuryUnit.class, null, R.string.unit_pressure_torr_name, R.string.unit_pressure_torr_symbol, false);
        unit(pressure, "millimetre_of_mercury", app.units.convert.UnitConverter.MmHgUnit.class, null, R.string.unit_pressure_millimetre_of_mercury_name, R.string.unit_pressure_millimetre_of_mercury_symbol, false);
        unit(pressure, "centimetre_of_mercury", app.units.convert.UnitConverter.HectotorrUnit.class, null, R.string.unit_pressure_centimetre_of_mercury_name, R.string.unit_pressure_centimetre_of_mercury_symbol, false);
        unit(pressure, "inch_of_mercury", app.units.convert.UnitConverter.InchHgUnit.class, null, R.string.unit_pressure_inch_of_mercury_name, R.string.unit_pressure_inch_of_mercury_symbol, false);
        unit(pressure, "foot_of_mercury", app.units.convert.UnitConverter.FootWaterUnit.class, null, R.string.unit_pressure_foot_of_mercury_name, R.string.unit_pressure_foot_of_mercury_symbol, false);
        unit(pressure, "micron_of_mercury", app.units.convert.UnitConverter.TorrUnit.class, null, R.string.unit_pressure_micron_of_mercury_name, R.string.unit_pressure_micron_of_mercury_symbol, false);
        unit(pressure, "millimetre_of_water", app.units.convert.UnitConverter.GramForceUnit.class, null, R.string.unit_pressure_millimetre_of_water_name, R.string.unit_pressure_millimetre_of_water_symbol, false);
        unit(pressure, "centimetre_of_water", app.units.convert.UnitConverter.HectopascalUnit.class, null, R.string.unit_pressure_centimetre_of_water_name, R.string.unit_pressure_centimetre_of_water_symbol, false);
        unit(pressure, "metre_of_water", app.units.convert.UnitConverter.KilogramForceUnit.class, null, R.string.unit_pressure_metre_of_water_name, R.string.unit_pressure_metre_of_water_symbol, false);
        unit(pressure, "inch_of_water", app.units.convert.UnitConverter.InchUnit.class, null, R.string.unit_pressure_inch_of_water_name, R.string.unit_pressure_inch_of_water_symbol, false);
        unit(pressure, "foot_of_water", app.units.convert.UnitConverter.FootHgUnit.class, null, R.string.unit_pressure_foot_of_water_name, R.string.unit_pressure_foot_of_water_symbol, false);
        // Every pressure unit is flagged false, so this category holds no historical units.
        categories.add(pressure);

        // Seventh category, order value 70, sharing the science header id with pressure; its
        // default target "megabyte" appears among the unit codes below.
        Category data = category("data", SerializableOperation.class, R.string.ctg_data_title, R.string.ctg_header_science,
                R.string.ctg_data_description, R.mipmap.ic_unit_data, "megabyte", 70);
        // The data units run from bit upward; the flag is false for every one of them, and the
        // factor is null.
        unit(data, "bit", app.units.data.DataUnit.Bit.class, null, R.string.unit_data_bit_name, R.string.unit_data_bit_symbol, false);
        unit(data, "nibble", app.units.data.DataUnit.Nibble.class, null, R.string.unit_data_nibble_name, R.string.unit_data_nibble_symbol, false);
        unit(data, "byte", app.units.data.DataUnit.ByteUnit.class, null, R.string.unit_data_byte_name, R.string.unit_data_byte_symbol, false);
        unit(data, "character", app.units.data.DataUnit.CharUnit.class, null, R.string.unit_data_character_name, R.string.unit_data_character_symbol, false);
        unit(data, "word", app.units.data.DataUnit.Word.class, null, R.string.unit_data_word_name, R.string.unit_data_word_symbol, false);
        unit(data, "block", app.units.data.DataUnit.Block.class, null, R.string.unit_data_block_name, R.string.unit_data_block_symbol, false);
        // From here the entries alternate between decimal and binary prefixes, two bit units and
        // then two byte units per step, so their logical order interleaves the two systems.
        unit(data, "kilobit", app.units.data.DataUnit.Kilobit.class, null, R.string.unit_data_kilobit_name, R.string.unit_data_kilobit_symbol, false);
        unit(data, "kibibit", app.units.data.DataUnit.Kibibit.class, null, R.string.unit_data_kibibit_name, R.string.unit_data_kibibit_symbol, false);
        unit(data, "kilobyte", app.units.data.DataUnit.Kilobyte.class, null, R.string.unit_data_kilobyte_name, R.string.unit_data_kilobyte_symbol, false);
        unit(data, "kibibyte", app.units.data.DataUnit.Kibibyte.class, null, R.string.unit_data_kibibyte_name, R.string.unit_data_kibibyte_symbol, false);
        unit(data, "megabit", app.units.data.DataUnit.Megabit.class, null, R.string.unit_data_megabit_name, R.string.unit_data_megabit_symbol, false);
        unit(data, "mebibit", app.units.data.DataUnit.Mebibit.class, null, R.string.unit_data_mebibit_name, R.string.unit_data_mebibit_symbol, false);
        // The default target of data; counting bit, nibble, byte, character, word and block as 0
        // to 5, it is numbered 12 where getUnits reflects addUnit.
        unit(data, "megabyte", app.units.data.DataUnit.Megabyte.class, null, R.string.unit_data_megabyte_name, R.string.unit_data_megabyte_symbol, false);
        unit(data, "mebibyte", app.units.data.DataUnit.Mebibyte.class, null, R.string.unit_data_mebibyte_name, R.string.unit_data_mebibyte_symbol, false);
        unit(data, "gigabit", app.units.data.DataUnit.Gigabit.class, null, R.string.unit_data_gigabit_name, R.string.unit_data_gigabit_symbol, false);
        unit(data, "gibibit", app.units.data.DataUnit.Gibibit.class, null, R.string.unit_data_gibibit_name, R.string.unit_data_gibibit_symbol, false);
        unit(data, "gigabyte", app.units.data.DataUnit.Gigabyte.class, null, R.string.unit_data_gigabyte_name, R.string.unit_data_gigabyte_symbol, false);
        unit(data, "gibibyte", app.units.data.DataUnit.Gibibyte.class, null, R.string.unit_data_gibibyte_name, R.string.unit_data_gibibyte_symbol, false);
        unit(data, "terabit", app.units.data.DataUnit.Terabit.class, null, R.string.unit_data_terabit_name, R.string.unit_data_terabit_symbol, false);
        unit(data, "tebibit", app.units.data.DataUnit.Tebibit.class, null, R.string.unit_data_tebibit_name, R.string.unit_data_tebibit_symbol, false);
        unit(data, "terabyte", app.units.data.DataUnit.Terabyte.class, null, R.string.unit_data_terabyte_name, R.string.unit_data_terabyte_symbol, false);
        unit(data, "tebibyte", app.units.data.DataUnit.Tebibyte.class, null, R.string.unit_data_tebibyte_name, R.string.unit_data_tebibyte_symbol, false);
        unit(data, "petabit", app.units.data.DataUnit.Petabit.class, null, R.string.unit_data_petabit_name, R.string.unit_data_petabit_symbol, false);
        unit(data, "pebibit", app.units.data.DataUnit.Pebibit.class, null, R.string.unit_data_pebibit_name, R.string.unit_data_pebibit_symbol, false);
        unit(data, "petabyte", app.units.data.DataUnit.Petabyte.class, null, R.string.unit_data_petabyte_name, R.string.unit_data_petabyte_symbol, false);
        unit(data, "pebibyte", app.units.data.DataUnit.Pebibyte.class, null, R.string.unit_data_pebibyte_name, R.string.unit_data_pebibyte_symbol, false);
        unit(data, "exabit", app.units.data.DataUnit.Exabit.class, null, R.string.unit_data_exabit_name, R.string.unit_data_exabit_symbol, false);
        unit(data, "exbibit", app.units.data.DataUnit.Exbibit.class, null, R.string.unit_data_exbibit_name, R.string.unit_data_exbibit_symbol, false);
        unit(data, "exabyte", app.units.data.DataUnit.Exabyte.class, null, R.string.unit_data_exabyte_name, R.string.unit_data_exabyte_symbol, false);
        unit(data, "exbibyte", app.units.data.DataUnit.Exbibyte.class, null, R.string.unit_data_exbibyte_name, R.string.unit_data_exbibyte_symbol, false);
        // Data is appended seventh, matching its order value of 70.
        categories.add(data);

        // Eighth and last category, order value 80, and the only one using the finance header id;
        // its default target "eur" is the second unit added.
        Category currency = category("currency", FragmentOperation.class, R.string.ctg_currency_title, R.string.ctg_header_finance,
                R.string.ctg_currency_description, R.mipmap.ic_unit_currency, "eur", 80);
        // Every currency entry passes the same ConvertibleUnit class, so the code string is what
        // tells one currency from another; the string ids differ per entry.
        unit(currency, "usd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_usd_name, R.string.unit_currency_usd_symbol, false);
        // The default target of currency, numbered 1 where getUnits reflects addUnit, right after
        // the first entry.
        unit(currency, "eur", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_eur_name, R.string.unit_currency_eur_symbol, false);
        unit(currency, "gbp", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_gbp_name, R.string.unit_currency_gbp_symbol, false);
        unit(currency, "jpy", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_jpy_name, R.string.unit_currency_jpy_symbol, false);
        unit(currency, "chf", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_chf_name, R.string.unit_currency_chf_symbol, false);
        unit(currency, "cad", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_cad_name, R.string.unit_currency_cad_symbol, false);
        unit(currency, "aud", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_aud_name, R.string.unit_currency_aud_symbol, false);
        unit(currency, "nzd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_nzd_name, R.string.unit_currency_nzd_symbol, false);
        unit(currency, "cny", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_cny_name, R.string.unit_currency_cny_symbol, false);
        unit(currency, "hkd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_hkd_name, R.string.unit_currency_hkd_symbol, false);
        unit(currency, "sgd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_sgd_name, R.string.unit_currency_sgd_symbol, false);
        unit(currency, "krw", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_krw_name, R.string.unit_currency_krw_symbol, false);
        unit(currency, "inr", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_inr_name, R.string.unit_currency_inr_symbol, false);
        unit(currency, "rub", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_rub_name, R.string.unit_currency_rub_symbol, false);
        unit(currency, "uah", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_uah_name, R.string.unit_currency_uah_symbol, false);
        unit(currency, "pln", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_pln_name, R.string.unit_currency_pln_symbol, false);
        unit(currency, "czk", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_czk_name, R.string.unit_currency_czk_symbol, false);
        unit(currency, "huf", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_huf_name, R.string.unit_currency_huf_symbol, false);
        unit(currency, "ron", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_ron_name, R.string.unit_currency_ron_symbol, false);
        unit(currency, "bgn", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_bgn_name, R.string.unit_currency_bgn_symbol, false);
        unit(currency, "sek", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_sek_name, R.string.unit_currency_sek_symbol, false);
        unit(currency, "nok", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_nok_name, R.string.unit_currency_nok_symbol, false);
        unit(currency, "dkk", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_dkk_name, R.string.unit_currency_dkk_symbol, false);
        unit(currency, "isk", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_isk_name, R.string.unit_currency_isk_symbol, false);
        unit(currency, "try", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_try_name, R.string.unit_currency_try_symbol, false);
        unit(currency, "ils", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_ils_name, R.string.unit_currency_ils_symbol, false);
        unit(currency, "aed", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_aed_name, R.string.unit_currency_aed_symbol, false);
        unit(currency, "sar", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_sar_name, R.string.unit_currency_sar_symbol, false);
        unit(currency, "zar", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_zar_name, R.string.unit_currency_zar_symbol, false);
        unit(currency, "egp", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_egp_name, R.string.unit_currency_egp_symbol, false);
        unit(currency, "brl", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_brl_name, R.string.unit_currency_brl_symbol, false);
        unit(currency, "mxn", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_mxn_name, R.string.unit_currency_mxn_symbol, false);
        unit(currency, "ars", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_ars_name, R.string.unit_currency_ars_symbol, false);
        unit(currency, "clp", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_clp_name, R.string.unit_currency_clp_symbol, false);
        unit(currency, "cop", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_cop_name, R.string.unit_currency_cop_symbol, false);
        unit(currency, "thb", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_thb_name, R.string.unit_currency_thb_symbol, false);
        unit(currency, "idr", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_idr_name, R.string.unit_currency_idr_symbol, false);
        unit(currency, "myr", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_myr_name, R.string.unit_currency_myr_symbol, false);
        unit(currency, "php", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_php_name, R.string.unit_currency_php_symbol, false);
        unit(currency, "vnd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_vnd_name, R.string.unit_currency_vnd_symbol, false);
        unit(currency, "twd", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_twd_name, R.string.unit_currency_twd_symbol, false);
        unit(currency, "pkr", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_pkr_name, R.string.unit_currency_pkr_symbol, false);
        unit(currency, "kzt", app.units.convert2.ConvertibleUnit.class, null, R.string.unit_currency_kzt_name, R.string.unit_currency_kzt_symbol, false);
        // Currency is appended last, so the list ends with it; no currency unit is flagged
        // historical.
        categories.add(currency);

        // The caller owns the list and everything in it; nothing here keeps a reference after
        // returning.
        return categories;
    }

    /**
     * Builds one empty Category and copies each argument into one setter; the int arguments are
     * Android resource ids for strings and a mipmap icon, and the caller fills the units
     * afterwards through unit().
     */
    private static Category category(String code, Class<? extends BaseConverterFragment> fragment, int title,
                                     int header, int description, int icon, String defaultTarget, int order) {
        // A new Category each time, so two calls with the same code still give distinct objects.
        Category category = new Category();
        // The code is the category's key string, such as "length" or "currency".
        category.setCode(code);
        // The fragment class argument is stored through setUnitClass; Unit has a setter of the
        // same name, used in unit() for the unit class.
        category.setUnitClass(fragment);
        // The title string id goes into sortOrder; for length that is the id of ctg_length_title.
        category.setSortOrder(title);
        // The header string id goes into level, which is one of three header ids in the calls
        // above.
        category.setLevel(header);
        // The description string id is passed to setPosition; callers that read the description
        // need the matching getter for position.
        category.setPosition(description);
        // The icon mipmap id goes into logicalOrder, so a caller reading logicalOrder from a
        // Category gets a drawable id, not an index.
        category.setLogicalOrder(icon);
        // The default target unit code goes into icon; for length that is the string "foot", not a
        // drawable.
        category.setIcon(defaultTarget);
        // The order value goes into limit; for length that is 10 and for currency 80.
        category.setLimit(order);
        // The category has no units yet at this point; unit() adds them one by one.
        return category;
    }

    /**
     * Creates one Unit, numbers it, links it to the given category and appends it, so calls must
     * be made in the order the units should be numbered. Every call in this document passes null
     * for factor.
     */
    private static void unit(Category category, String code, Class<? extends UnitBase> unitClass, String factor,
                             int name, int symbol, boolean historical) {
        // A new Unit per call; units are never shared between categories, even when currency
        // entries share one class.
        Unit unit = new Unit();
        // The code is the unit's key string, which category default targets refer to by value.
        unit.setCode(code);
        // The class whose instances the converter uses for this unit; it must extend UnitBase,
        // which the generic bound enforces at compile time.
        unit.setUnitClass(unitClass);
        // Stores the factor string as given, null included.
        unit.setFactor(factor);
        // Name and symbol are stored as Android string resource ids, not as text, so the text is
        // resolved later from resources.
        unit.setNameId(name);
        unit.setSymbolId(symbol);
        // The flag is false for most units; in the calls above only some length, area and
        // temperature entries pass true.
        unit.setHistoricalUnit(historical);
        // Reads the size before addUnit, so the unit gets the count of units already held; where
        // getUnits reflects addUnit, the first unit in a category is 0, the tenth is 9, and
        // reordering the calls renumbers the units.
        unit.setLogicalOrder(category.getUnits().size());
        // Sets the back link from unit to category before the forward link below, so by the time
        // the unit is in the category it already knows its category.
        unit.setCategory(category);
        // Appended after its logical order is set, so that order matches the unit's position in
        // the category where getUnits reflects addUnit.
        category.addUnit(unit);
    }
}
