-- Asset gf-cs.db of GfDatabaseCs (Room version 2).
-- category_cs / msgs_cs: the tables AppDaoCs reads (entities CategoryModelCs, MessageModelCs).
CREATE TABLE `category_cs` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_cs` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Cs reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_cs
-- whose updates go to msgs_cs. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_cs`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_cs` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_cs VALUES(1, 'Milostné zprávy', 'Love Messages');
INSERT INTO category_cs VALUES(2, 'Dobré ráno', 'Good Morning Messages');
INSERT INTO category_cs VALUES(3, 'Chybíš mi', 'Miss You Messages');
INSERT INTO msgs_cs VALUES(1, 'Miluji tě víc, než dokážou říct slova.', 0, 1);
INSERT INTO msgs_cs VALUES(2, 'Jsi celý můj svět.', 0, 1);
INSERT INTO msgs_cs VALUES(3, 'Každá chvíle s tebou je dar.', 0, 1);
INSERT INTO msgs_cs VALUES(4, 'Moje srdce patří navždy tobě.', 0, 1);
INSERT INTO msgs_cs VALUES(5, 'Dobré ráno, lásko! Krásný den.', 0, 2);
INSERT INTO msgs_cs VALUES(6, 'Vstávej, sluníčko. Myslím na tebe.', 0, 2);
INSERT INTO msgs_cs VALUES(7, 'Moc mi chybíš.', 0, 3);
INSERT INTO msgs_cs VALUES(8, 'Každý den bez tebe je dlouhý.', 0, 3);
PRAGMA user_version = 2;
